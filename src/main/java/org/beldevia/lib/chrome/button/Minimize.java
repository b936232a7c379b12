package org.beldevia.lib.chrome.button;

import java.awt.Rectangle;

import org.beldevia.lib.chrome.Chrome;
import org.beldevia.lib.chrome.ChromeDispatcher;

import processing.core.PApplet;

/**
 * Chrome: Minimize button
 *
 * This is a minimize button that works with Chrome,
 * as if it were a component of Adobe AIR.
 *
 */

public class Minimize extends AbstractButton {

    private static final long serialVersionUID = 1L;

    /**
     * Shadows the inherited tooltip field; getTooltip returns this one.
     */
    private String tooltip = "Minimize";

    @Override
    public void draw(PApplet parent) {
        super.draw(parent);

        parent.fill(Chrome.white());
        parent.stroke(Chrome.black());
        Rectangle r = bounds();
        // A 3-pixel bar along the bottom edge of the 12-pixel button.
        parent.rect(r.x, r.y+r.height-CHROME_HEIGHT, r.width, CHROME_HEIGHT);
    }

    @Override
    public Rectangle bounds() {
        // With an 800-pixel width x is 800 - 3 - 38 = 759.
        int x = Chrome.getAPP_SIZE().width - SPACER_RIGHT - (SIZE.width+SPACER_BETWEEN)*2;

        return new Rectangle(x,y,w,h);
    }

    @Override
    public void click(PApplet parent) {
        ChromeDispatcher.minimizeWindow();
    }

    @Override
    public String getTooltip() {
        return tooltip;
    }

}
