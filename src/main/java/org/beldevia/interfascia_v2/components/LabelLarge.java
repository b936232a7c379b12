package org.beldevia.interfascia_v2.components;

import processing.core.PApplet;

/**
 * Uses Label's defaults unchanged: serif, size 14.
 */
public class LabelLarge extends Label {
	
	public LabelLarge(PApplet papplet, String argLabel, int argX, int argY) {
		super(papplet, argLabel, argX, argY);
	}
}
