/*
 * Draws and handles the quit button: an X of two diagonals inset 2 pixels inside its box, drawn
 * after the base draw has painted any picked box and tooltip. It sits one slot in from the right
 * of the header, and clicking it calls ChromeDispatcher.exit().
 */
package org.beldevia.lib.chrome.button;

import java.awt.Rectangle;

import org.beldevia.lib.chrome.Chrome;
import org.beldevia.lib.chrome.ChromeDispatcher;

import processing.core.PApplet;

/**
 * Chrome: Close button
 *
 * This is a close/kill button that works with Chrome,
 * as if it were a component of Adobe AIR.
 *
 */

public class Kill extends AbstractButton {

    private static final long serialVersionUID = 1L;


    private String tooltip = "Quit";

    @Override
    public void draw(PApplet parent) {
        super.draw(parent);

        // Scratchpad
        Rectangle r = bounds();
        int spacer = 2;

        parent.stroke(Chrome.darkgray());
        parent.line(r.x+spacer, r.y+spacer, r.x+r.width-spacer, r.y+r.height-spacer);
        parent.line(r.x+r.width-spacer, r.y+spacer, r.x+spacer, r.y+r.height-spacer);

        drawBoundingBox(parent);
    }

    @Override
    public Rectangle bounds() {
        // One slot of 13+6 pixels plus the 3-pixel right spacer; for an 800-pixel app x is
        // 800-3-19 = 778.
        int x = Chrome.getAPP_SIZE().width - SPACER_RIGHT - (SIZE.width+SPACER_BETWEEN)*1;

        return new Rectangle(x,y,w,h);
    }

    @Override
    public void click(PApplet parent) {
        ChromeDispatcher.exit();
    }

    @Override
    public String getTooltip() {
        return tooltip;
    }

}
