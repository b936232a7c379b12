package org.beldevia.lib.string;

import processing.core.PApplet;

public class StringUtilities {
	public static final String STRING_TRUNCATION = "...";

	public static boolean doeStringAStartWithStringB(String a, String b) {
		if (a == null)
			return false;
		if (b == null)
			return false;
		if (a.length() < b.length())
			return false;
		// Compares only the first b.length() characters, so an empty b always matches.
		if (a.substring(0, b.length()).equals(b)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Truncate a string with ...
	 */
	public static String truncate(PApplet p5, String in, int textWidth) {
		// Input is returned unchanged only when it fits strictly under textWidth. Otherwise the
		// result always ends in the suffix, even after every character is chopped.
		if (p5.textWidth(in) < textWidth)
			return in;
		// iterate over string, trimming one character at a time, adding ...
		while (in.length() > 0 && p5.textWidth(in.trim() + STRING_TRUNCATION) > textWidth) {
			in = chop(in);
		}

		return in.trim() + STRING_TRUNCATION;
	}

	public static String truncate(PApplet p5, String in, String end, int textWidth) {
		// Same as above, but the end text is measured with the input and kept after trimming.
		if (p5.textWidth(in + end) < textWidth)
			return in + end;
		// iterate over string, trimming one character at a time, adding ...
		while (in.length() > 0 && p5.textWidth(in.trim() + STRING_TRUNCATION + end) > textWidth) {
			in = chop(in);
		}

		return in.trim() + STRING_TRUNCATION + end;
	}

	/**
	 * Removes last character of a string
	 */
	public static String chop(String in) {
		if (in.length() > 0)
			in = in.substring(0, in.length() - 1);
		return in;
	}

	public static String stripToLetterOrDigit(String in) {
		String returnme = "";
		for (int i = 0; i < in.length(); i++) {
			// Uses Unicode rules, so accented letters and non-Latin digits are kept.
			if (Character.isLetterOrDigit(in.charAt(i))) {
				returnme += in.charAt(i);
			}
		}
		return returnme;
	}
}
