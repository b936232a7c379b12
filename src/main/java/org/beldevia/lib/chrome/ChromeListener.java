/*
 * Callbacks that a sketch implements to learn of window rescales and exits.
 */
package org.beldevia.lib.chrome;

public interface ChromeListener {

    public abstract void rescaleWindow();
    public abstract void exit();

}
