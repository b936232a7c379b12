/*
 * Draws the full-screen button as a box with a white bar CHROME_HEIGHT pixels tall along its top
 * and a dark line just beneath it, after the base draw. Clicking it calls
 * ChromeDispatcher.fullscreenWindow().
 */
package org.beldevia.lib.chrome.button;

import java.awt.Rectangle;

import org.beldevia.lib.chrome.Chrome;
import org.beldevia.lib.chrome.ChromeDispatcher;

import processing.core.PApplet;

/**
 * Chrome: Maximize button
 *
 * This is a maximize button that works with Chrome,
 * as if it were a component of Adobe AIR.
 *
 */

public class Maximize extends AbstractButton {

    private static final long serialVersionUID = 1L;

    private String tooltip = "Full screen";

    @Override
    public void draw(PApplet parent) {
        super.draw(parent);

        // Scratchpad
        Rectangle r = bounds();
        parent.fill(Chrome.white());
        parent.noStroke();
        parent.rect(r.x, r.y, r.width, CHROME_HEIGHT);

        parent.stroke(Chrome.darkgray());
        int spacer = 2;
        parent.line(r.x+spacer, r.y+CHROME_HEIGHT, r.x+r.width-spacer, r.y+CHROME_HEIGHT);

        drawBoundingBox(parent);
    }

    @Override
    public Rectangle bounds() {
        // Two slots of 13+6 pixels in from the right plus the 3-pixel spacer; for an 800-pixel app
        // x is 800-3-38 = 759, with y, w and h taken from the base constants.
        int x = Chrome.getAPP_SIZE().width - SPACER_RIGHT - (SIZE.width+SPACER_BETWEEN)*2;

        return new Rectangle(x,y,w,h);
    }

    @Override
    public void click(PApplet parent) {
        ChromeDispatcher.fullscreenWindow();
    }

    @Override
    public String getTooltip() {
        return tooltip;
    }

}
