/*
 * Tells whether the JVM runs on macOS: a name such as Mac OS X lowercases to a string that starts
 * with "mac".
 */
package org.beldevia.lib;

public class LibUtilities {

    /**
     * True when running on macOS, read from the os.name property.
     */
    public static boolean isMac() {
        return System.getProperty("os.name").toLowerCase().startsWith("mac");
    }
}
