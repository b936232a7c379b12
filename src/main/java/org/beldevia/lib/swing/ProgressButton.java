/*
 * A Swing timer fires on the event thread every 100 ms, turns a quarter-circle icon by 30 degrees
 * and repaints, so the icon makes one full turn every 1.2 s. showProgress sets the icon and starts
 * the timer; removeProgress stops the timer and clears the icon.
 */
package org.beldevia.lib.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.Timer;

/**
 * Button with the ability to show or remove a "progress" animation: a small arc turning beside
 * its text.
 */
public class ProgressButton extends JButton {
	private static final long serialVersionUID = 1L;
	private static final int SIZE = 12;

	private int angle = 0;

	private final Icon progress = new Icon() {
		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.fillArc(x, y, SIZE, SIZE, angle, 90);
		}

		public int getIconWidth() {
			return SIZE;
		}

		public int getIconHeight() {
			return SIZE;
		}
	};

	private final Timer timer = new Timer(100, new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			angle = (angle + 30) % 360;
			repaint();
		}
	});

	public void showProgress() {
		setIcon(progress);
		timer.start();
	}

	public void removeProgress() {
		// The angle is not reset, so the next showProgress resumes from where the animation
		// stopped.
		timer.stop();
		setIcon(null);
	}
}
