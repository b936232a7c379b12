/*
 * Draws a resize grip in the bottom-right corner of the app as three parallel diagonal lines, only
 * while Chrome.FULL_SCREEN is false. Clicking does nothing, and the base class places this
 * button's tooltip above and to the left because of its instanceof Resize check.
 */
package org.beldevia.lib.chrome.button;

import java.awt.Rectangle;

import org.beldevia.lib.chrome.Chrome;

import processing.core.PApplet;

/**
 * Chrome: Resize button
 *
 * This is a resize button that works with Chrome,
 * as if it were a component of Adobe AIR.
 *
 */

public class Resize extends AbstractButton {

    private static final long serialVersionUID = 1L;

    private String tooltip = "Resize";

    @Override
    public void draw(PApplet parent) {
        if (Chrome.FULL_SCREEN == false) {
            super.draw(parent);

            Rectangle r = bounds();
            int spacer = 3;

            parent.pushMatrix();
            parent.translate(r.x + r.width/2, r.y + r.height/2);
            parent.rotate(-PApplet.HALF_PI/2);
            parent.stroke(Chrome.darkgray());
            parent.translate(0, -1);
            // Each line is twice the box width long, so it reaches past the box; the three are 3
            // pixels apart, starting 1 pixel above centre.
            parent.line(-r.width, 0, r.width, 0);
            parent.translate(0, spacer);
            parent.line(-r.width, 0, r.width, 0);
            parent.translate(0, spacer);
            parent.line(-r.width, 0, r.width, 0);
            parent.popMatrix();
        }
    }

    @Override
    public Rectangle bounds() {
        // Both sides use SIZE.width, giving a 13x13 square flush with the corner, e.g. x=787,
        // y=587 for an 800x600 app.
        int w =  SIZE.width;
        int h =  SIZE.width;
        int x = Chrome.getAPP_SIZE().width - w;
        int y = Chrome.getAPP_SIZE().height - h;
        return new Rectangle(x,y,w,h);
    }

    @Override
    public void click(PApplet parent) {
        // Do nothing.
    }

    @Override
    public String getTooltip() {
        return tooltip;
    }

}
