/*
 * Label preset to 18-point text in the parent's serif default face.
 */
package org.beldevia.interfascia_v2.components;

import processing.core.PApplet;

public class LabelLarge extends Label {
	
	private static final int SIZE = 18;
	
	public LabelLarge(PApplet papplet, String argLabel, int argX, int argY) {
		super(papplet, argLabel, argX, argY, SIZE);
	}
}
