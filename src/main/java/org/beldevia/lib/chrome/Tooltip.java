/*
 * Counts frames of hovering over any chrome button, so a tooltip shows only after hovering is
 * sustained.
 */
package org.beldevia.lib.chrome;

import org.beldevia.lib.chrome.button.AbstractButton;

import processing.core.PApplet;

public class Tooltip {

    private static final int FRAMESPERSEC = Chrome.FRAME_RATE_STARTING;
    private static final int TIMEOUTSECS = 2;

    /**
     * 2 s × 20 fps = 40 frames.
     */
    private static final int max = TIMEOUTSECS * FRAMESPERSEC;
    private static final int min = 0;

    private static int counter = 0;

    /**
     * Called once per frame from Chrome.draw. The count rises while hovering, falls otherwise, and
     * is clamped to 0..40.
     */
    public static void run() {
        if (AbstractButton.anyButtonIsPicked()) {
            counter++;
        } else {
            counter--;
        }
        constrain();
    }

    /**
     * True only at the cap, that is after 40 consecutive hover frames counted from zero, and false
     * again from the first frame without hover.
     */
    public static boolean shouldShow() {
        if (counter == max) {
            return true;
        }
        return false;
    }

    private static void constrain() {
        counter = PApplet.constrain(counter, min, max);
    }
}
