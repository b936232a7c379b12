/*
 * Sets the sketch's text font from a face and size, creating each PFont once and reusing it from a
 * map that every sketch in the JVM shares.
 */
package org.beldevia.interfascia_v2;

import java.util.HashMap;

import processing.core.PApplet;
import processing.core.PFont;

/**
 * Sets the sketch's text font. Faces are the logical ones Java always has.
 */
public class Font {

	public static final String SERIF = "Serif";
	public static final String SANS_SERIF = "SansSerif";

	private static final String DEFAULT_FACE = SANS_SERIF;
	private static final int DEFAULT_SIZE = 12;

	/**
	 * Components set their font every frame, so each face and size is created once.
	 */
	private static HashMap<String, PFont> fonts = new HashMap<String, PFont>();

	public static void setFont(PApplet papplet, String face, int size) {
		// The key joins face and size, so the default face and size give the key SansSerif12.
		String key = face + size;
		PFont font = fonts.get(key);
		if (font == null) {
			font = papplet.createFont(face, size);
			fonts.put(key, font);
		}
		papplet.textFont(font);
	}

	public static void setSize(PApplet papplet, int size) {
		// Rescales the current font without touching the cache.
		papplet.textSize(size);
	}

	public static void setToDefault(PApplet papplet) {
		setFont(papplet, DEFAULT_FACE, DEFAULT_SIZE);
	}
}
