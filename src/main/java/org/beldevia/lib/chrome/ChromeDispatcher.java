/*
 * Keeps a static set of listeners and broadcasts window actions to each of them. Rescale and exit
 * call the listener's own methods, while minimize and full screen go through Chrome. Every
 * listener must also be a PApplet, because add and those two broadcasts cast it.
 */
package org.beldevia.lib.chrome;

import java.util.HashSet;
import java.util.Iterator;

import processing.core.PApplet;

public class ChromeDispatcher {

    private static HashSet<ChromeListener> listeners = new HashSet<ChromeListener>();

    /**
     * The HashSet ignores duplicates, and the listener's frame is made resizable.
     */
    public static void add(ChromeListener object) {
        listeners.add(object);
        ((PApplet)object).frame.setResizable(true);
    }

    public static void remove(ChromeListener object) {
        listeners.remove(object);
    }

    public static void rescaleWindow() {
        Iterator<ChromeListener> i = listeners.iterator();
        while (i.hasNext()) {
            i.next().rescaleWindow();
        }
    }

    public static void exit() {
        Iterator<ChromeListener> i = listeners.iterator();
        while (i.hasNext()) {
            i.next().exit();
        }
    }

    public static void minimizeWindow() {
        Iterator<ChromeListener> i = listeners.iterator();
        while (i.hasNext()) {
            Chrome.minimize((PApplet)i.next());
        }
    }

    /**
     * Each listener toggles the shared FULL_SCREEN flag once.
     */
    public static void fullscreenWindow() {
        Iterator<ChromeListener> i = listeners.iterator();
        while (i.hasNext()) {
            Chrome.toggleFullscreen((PApplet)i.next());
        }
    }
}
