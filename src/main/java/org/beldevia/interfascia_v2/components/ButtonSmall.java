/*
 * Button variant whose label is measured and drawn at 12-point text; draw is repeated here because
 * the parent's draw uses its own fixed 18-point size.
 */
package org.beldevia.interfascia_v2.components;

import java.awt.Point;

import processing.core.PApplet;

public class ButtonSmall extends Button {
	
	// Constants.
	private static final int FONT_SIZE = 12;

	// Public methods.
	
	public ButtonSmall(PApplet argPapplet, String label, int x, int y) {
		super(argPapplet, label, FONT_SIZE, new Point(x, y));
	}

	public void draw() {
		setColor();
		drawBackground(rect());
		drawLabel(rect(), FONT_SIZE);
	}
}
