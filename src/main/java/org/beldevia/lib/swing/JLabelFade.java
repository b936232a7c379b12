/*
 * Fades a label's opaque background back and forth between two colors on a Swing timer, switching
 * the text between white and black by brightness. startFader works out each channel's change and
 * picks the channel that changes most. It then starts a 15 ms timer that moves every channel by a
 * hundredth of its change. over and under watch only that channel to decide when to turn around.
 * addNotify and removeNotify restart and stop the same timer.
 */
package org.beldevia.lib.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * A component that cycles between two colors.
 */
public class JLabelFade extends JLabel {

	Color start, end;
	/**
	 * Per-channel end minus start, in 0..1 units; the sign gives the direction used by over and
	 * under.
	 */
	float rint, gint, bint;
	float rdelta, gdelta, bdelta;
	float r, g, b;
	float rstart, rend, gstart, gend, bstart, bend;
	boolean forward;
	/**
	 * Largest absolute change and its channel name; only this channel is tested for reaching an
	 * end.
	 */
	float maxint;
	String maxstr;
	Timer t;

	public JLabelFade(Color startColor, Color endColor, String text) {
		super(text);
		start = startColor;
		end = endColor;
		setOpaque(true);
		setBackground(start);
		forward = true;
		startFader();
	}

	/*
	 * Starts a timer that fades the background back and forth between the
	 * start and end colors.
	 */
	void startFader() {
		rint = fval(start.getRed(), end.getRed());
		gint = fval(start.getGreen(), end.getGreen());
		bint = fval(start.getBlue(), end.getBlue());
		/* figure out which color changes the most */
		maxint = Math.abs(rint);
		maxstr = "red";
		if (maxint < Math.abs(gint)) {
			maxint = Math.abs(gint);
			maxstr = "green";
		}
		if (maxint < Math.abs(bint)) {
			maxint = Math.abs(bint);
			maxstr = "blue";
		}
		// Each tick moves a hundredth of the change, so one pass takes about 100 ticks, roughly
		// 1.5 seconds at 15 ms.
		rdelta = rint / 100.0f;
		gdelta = gint / 100.0f;
		bdelta = bint / 100.0f;
		rstart = fcolval(start.getRed());
		gstart = fcolval(start.getGreen());
		bstart = fcolval(start.getBlue());
		rend = fcolval(end.getRed());
		gend = fcolval(end.getGreen());
		bend = fcolval(end.getBlue());
		r = fcolval(start.getRed());
		g = fcolval(start.getGreen());
		b = fcolval(start.getBlue());
		t = new Timer(15, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setBackground(new Color(r, g, b));
				// A channel sum below 0.90 counts as dark; pure red sums to 1.0 and gets black
				// text.
				if (r + g + b < .90)
					setForeground(Color.white);
				else
					setForeground(Color.black);
				if (forward) {
					r = r + rdelta;
					g = g + gdelta;
					b = b + bdelta;
					// Snapping to the exact end values drops float drift, so every pass starts
					// from the true colors.
					if (over(maxstr, r, g, b)) {
						r = rend;
						g = gend;
						b = bend;
						forward = !forward;
					}
				} else {
					r = r - rdelta;
					g = g - gdelta;
					b = b - bdelta;
					if (under(maxstr, r, g, b)) {
						r = rstart;
						g = gstart;
						b = bstart;
						forward = !forward;
					}
				}
			}
		});
		t.start();
	}

	/*
	 * The timer stops while the label is out of a window and starts again when it is added back.
	 */
	public void addNotify() {
		super.addNotify();
		t.start();
	}

	public void removeNotify() {
		super.removeNotify();
		t.stop();
	}

	float fval(int colval0, int colval1) {
		float s = colval0 / 255.0f;
		float e = colval1 / 255.0f;
		return (e - s);
	}

	float fcolval(int cv) {
		return (cv / 255.0f);
	}

	/**
	 * Tests against the sign of the change; yellow to cyan takes red from 1.0 to 0, so rint is -1
	 * and overshoot means r below 0.
	 */
	boolean over(String col, float r, float g, float b) {
		boolean retval;
		if (col.equals("red")) {
			if (rint > 0.0f)
				retval = r > rend;
			else
				retval = r < rend;
		} else if (col.equals("green")) {
			if (gint > 0.0f)
				retval = g > gend;
			else
				retval = g < gend;
		} else {
			if (bint > 0.0f)
				retval = b > bend;
			else
				retval = b < bend;
		}
		return retval;
	}

	boolean under(String col, float r, float g, float b) {
		boolean retval;
		if (col.equals("red")) {
			if (rint > 0.0f)
				retval = r < rstart;
			else
				retval = r > rstart;
		} else if (col.equals("green")) {
			if (gint > 0.0f)
				retval = g < gstart;
			else
				retval = g > gstart;
		} else {
			if (bint > 0.0f)
				retval = b < bstart;
			else
				retval = b > bstart;
		}
		return retval;
	}

	/*
	 * Demo: shows two fading labels in a frame.
	 */
	public static void main(String[] args) {
		// Two demo labels, one fading yellow to cyan and one red to black.
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JLabelFade fjb1 = new JLabelFade(Color.yellow, Color.cyan, "FadeButton");
		JLabelFade fjb2 = new JLabelFade(Color.red, Color.black, "FadeButton");
		frame.add(fjb1, BorderLayout.NORTH);
		frame.add(fjb2, BorderLayout.SOUTH);
		frame.setBounds(0, 0, 200, 200);
		frame.setVisible(true);
	}
}
