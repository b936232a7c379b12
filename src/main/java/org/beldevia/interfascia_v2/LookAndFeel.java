/*
 * Each Controller makes its own instance, but the values are fixed, so a fresh instance compares
 * equal to the colors any controller draws with.
 */
package org.beldevia.interfascia_v2;

/**
 * The colors that components draw with, as ARGB ints.
 */
public class LookAndFeel {

	public final int baseColor = 0xFFDCDCDC;
	public final int borderColor = 0xFF505050;
	public final int highlightColor = 0xFF6E9BD2;
	public final int activeColor = 0xFFF0B43C;
	public final int textColor = 0xFF000000;
	public final int lightGrayColor = 0xFFA0A0A0;
}
