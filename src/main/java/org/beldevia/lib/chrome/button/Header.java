/*
 * Draws the window title bar as a full-width strip across the top of the app: a background
 * rectangle, then the application label cut to fit. Its pick always returns false and its
 * getTooltip returns null, so the base class never draws a picked box or tooltip for it. Clicking
 * it asks ChromeDispatcher to minimize the window.
 */
package org.beldevia.lib.chrome.button;

import java.awt.Color;
import java.awt.Rectangle;

import org.beldevia.interfascia_v2.Font;
import org.beldevia.lib.chrome.Chrome;
import org.beldevia.lib.chrome.ChromeDispatcher;
import org.beldevia.lib.color.ColorUtilities;
import org.beldevia.lib.string.StringUtilities;

import processing.core.PApplet;

/**
 * Chrome: Header
 *
 * This is the title bar showing the application label,
 * as if it were a component of Adobe AIR.
 *
 */

public class Header extends AbstractButton {

    private static final long serialVersionUID = 1L;

    public static final int SPACER_LEFT_LABEL = 10;


    /**
     * Does not call super.draw, so the base class's lazy setup (mouse listener and tooltip width)
     * is not run from here.
     */
    @Override
    public void draw(PApplet parent) {
        int backgroundColor = 0xFF;

        /**
         * If auto-hide has been set to true, use background
         * transparency as a function of alpha.
         */
        if (Chrome.shouldAutoHide) {
            // Alpha is Chrome.alpha() minus 40, floored at 1: alpha 30 gives 1, alpha 200 gives
            // 160.
            backgroundColor = ColorUtilities.colorWithAlphaAsInt(Color.WHITE, Math.max(1, Chrome.alpha()-40));
        }
        else {
            backgroundColor = new Color(96, 97, 100).getRGB();
        }

        // Scratchpad
        Rectangle r = bounds();

        // Background
        parent.stroke(Chrome.black());
        parent.fill(backgroundColor);
        parent.rect(r.x, r.y, r.width, r.height);

        // Text
        Font.setSize(parent, 14);
        parent.fill(Chrome.black());
        parent.noStroke();
        parent.textAlign(PApplet.BASELINE | PApplet.LEFT);

        // Room for the label is the bar width less 60 and the left spacer; for an 800-pixel app
        // that leaves 730 pixels.
        String s = StringUtilities.truncate(parent, Chrome.getLabel(), bounds().width - 60 - SPACER_LEFT_LABEL);
        parent.text(s, SPACER_LEFT_LABEL, r.height -5 - 5);
    }


    @Override
    public Rectangle bounds() {
        int x = 0;
        int y = 0;
        int w = Chrome.getAPP_SIZE().width;
        int h = Chrome.HEIGHT;

        return new Rectangle(x,y,w,h);
    }

    @Override
    public boolean pick(PApplet parent) {
        return false;
    }

    @Override
    public void click(PApplet parent) {
        ChromeDispatcher.minimizeWindow();
    }

    @Override
    public String getTooltip() {
        return null;
    }

}
