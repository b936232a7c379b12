package org.beldevia.lib.swing;

import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

/**
 * JImage is a custom checkbox used as a button, allowing you to rapidly
 * assemble multiple button images without having to code many individual button
 * classes.
 */
public class JImage extends JCheckBox {
	private static final long serialVersionUID = 1L;

	/**
	 * Update the button images
	 * 
	 * @param on
	 *            Default (unselected) image
	 * @param off
	 *            Selected image
	 */
	public void updateIcons(String on, String off) {
		// Despite the names, the "on" path is the unselected icon and the "off" path is the
		// selected one.
		Icon icon1 = new ImageIcon(on);
		Icon icon2 = new ImageIcon(off);
		// update
		setIcon(icon1);
		// Mouse events are swallowed below, so the selected icon only appears when code calls
		// setSelected.
		setSelectedIcon(icon2);
	}

	/**
	 * Disable the default button behaviour.
	 */
	@Override
	protected void processMouseEvent(MouseEvent me) {

	}

}
