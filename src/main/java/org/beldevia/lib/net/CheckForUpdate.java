/*
 * Checks for a newer version by reading a URL whose whole body is a version integer, on a
 * background thread so the caller is not blocked. getURL joins all lines of the response and
 * returns an empty string on network or IO errors, or null for a malformed address. When the
 * remote number is greater than the running version, the given Method is invoked statically with
 * that number; invocation errors are printed, not thrown.
 */
package org.beldevia.lib.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

public class CheckForUpdate {

    public static void isUpdateAvailable(
                    final int thisVersion,
                    final String urlToQuery,
                    final Method callbackIfUpdateRequired) {
        new Thread(new Runnable() {
            public void run() {
                // A null or empty response makes Integer.valueOf throw NumberFormatException,
                // which ends this thread without reaching the callback.
                Integer currentVersion = Integer.valueOf(getURL(urlToQuery));
                if (currentVersion.intValue() > thisVersion) {
                    System.out.println("[CheckForUpdate] a software update is available (v" + currentVersion + ").");
                    try {
                        // The null target means the callback must be a static method taking one
                        // Integer or int parameter.
                        callbackIfUpdateRequired.invoke(null, currentVersion);
                    }
                    catch (IllegalArgumentException e) {
                        System.err.println("[CheckForUpdate] isUpdateAvailable("+thisVersion+", "+urlToQuery+", "+callbackIfUpdateRequired+") IllegalArgumentException");
                        e.printStackTrace();
                    }
                    catch (IllegalAccessException e) {
                        System.err.println("[CheckForUpdate] isUpdateAvailable("+thisVersion+", "+urlToQuery+", "+callbackIfUpdateRequired+") IllegalAccessException");
                        e.printStackTrace();
                    }
                    catch (InvocationTargetException e) {
                        System.err.println("[CheckForUpdate] isUpdateAvailable("+thisVersion+", "+urlToQuery+", "+callbackIfUpdateRequired+") InvocationTargetException");
                        e.printStackTrace();
                    }
                }
                else {
                    System.out.println("[CheckForUpdate] software is up to date (v" + currentVersion + ").");
                }
            }
        }).start();
    }


    public static String getURL(String address) {
        try {
            return getURL(new URL(address));
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getURL(URL url) {
        String remote = "";
        // try-with-resources closes the stream; lines are joined with no separator, so a body of
        // 12 followed by a line break yields "12".
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
            String inputLine;
            while ((inputLine = in.readLine()) != null) remote +=inputLine;
        }
        catch (UnknownHostException e) {
            return "";
        }
        catch (IOException e) {
            return "";
        }

        return remote;
    }

}
