/*
 * Replaces a color's alpha. getRGB puts alpha in the top byte, so alpha 128 gives 0x80 there; an
 * alpha outside 0..255 makes the Color constructor throw.
 */
package org.beldevia.lib.color;

import java.awt.Color;

public class ColorUtilities {

    /**
     * The color with the given alpha (0..255), as an ARGB int.
     */
    public static int colorWithAlphaAsInt(Color color, int alpha) {
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha).getRGB();
    }
}
