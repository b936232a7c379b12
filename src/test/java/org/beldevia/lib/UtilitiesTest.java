/*
 * Checks the small library helpers one by one. String, time, random and comparator helpers are
 * called directly, and the update check runs against a throwaway local HTTP server. The host and
 * interface listings are checked by capturing what their main methods print, and text truncation
 * runs on the shared sketch, where text can be measured.
 */
package org.beldevia.lib;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.beldevia.Sketch;
import org.beldevia.lib.comparators.ComparatorIntegerStrings;
import org.beldevia.lib.net.CheckForUpdate;
import org.beldevia.lib.net.Localhost;
import org.beldevia.lib.net.NetworkInterfaces;
import org.beldevia.lib.random.Random;
import org.beldevia.lib.string.StringUtilities;
import org.beldevia.lib.time.TimeUtilities;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class UtilitiesTest {

    /**
     * The callback may arrive on another thread, which the test polls for, so the list must accept
     * concurrent adds. It is static because the callback is a static method found by reflection.
     */
    private static final List<Integer> updates = new CopyOnWriteArrayList<Integer>();

    public static void updateAvailable(Integer version) {
        updates.add(version);
    }

    private static String printed(Runnable main) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush makes every println reach the buffer before the buffer is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            main.run();
        } finally {
            // Restored in finally, so a failing main cannot leave later output captured.
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void comparatorSortsNumberStringsByValue() {
        List<String> numbers = Arrays.asList("20", "15", "10", "125", "100");
        numbers.sort(new ComparatorIntegerStrings());
        // By value, 100 follows 20, though as text it would sort first.
        assertEquals(Arrays.asList("10", "15", "20", "100", "125"), numbers);
    }

    @Test
    public void checkForUpdateCallsBackOnlyForAHigherVersion() throws Exception {
        // Port 0 asks for any free port, and the URL below is built from the port actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version", exchange -> {
            byte[] body = "4\n".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/version";
            // The served body ends in a newline, which getURL is expected to drop.
            assertEquals("4", CheckForUpdate.getURL(url));
            CheckForUpdate.isUpdateAvailable(4, url, UtilitiesTest.class.getMethod("updateAvailable", Integer.class));
            CheckForUpdate.isUpdateAvailable(3, url, UtilitiesTest.class.getMethod("updateAvailable", Integer.class));
            // Running at version 4 against a served 4 must not call back, while running at 3 must
            // call back with 4. The loop waits up to 100 × 20 ms = 2 s for the first callback,
            // then 200 ms more so that a wrongful second callback would show.
            for (int i = 0; i < 100 && updates.isEmpty(); i++) Thread.sleep(20);
            Thread.sleep(200);
            assertEquals(Arrays.asList(4), updates);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void localhostKnowsThisMachine() {
        assertTrue(Localhost.getHostlist().contains("127.0.0.1"));
        // isLocal is expected to be true when either argument names this machine, and false when
        // neither does.
        assertTrue(Localhost.isLocal("127.0.0.1", "nobody"));
        assertTrue(Localhost.isLocal("nothing", "localhost"));
        assertFalse(Localhost.isLocal("nothing", "nobody"));
        assertTrue(printed(() -> Localhost.main(new String[0])).contains("127.0.0.1"));
    }

    @Test
    public void networkInterfacesPrintsTheirNames() {
        // Expects an interface printed as lo, the loopback interface's name on Linux.
        assertTrue(printed(() -> NetworkInterfaces.main(new String[0])).contains(" lo "));
    }

    @Test
    public void randomStaysInItsRange() {
        for (int i = 0; i < 100; i++) {
            int n = Random.nextInt(3, 5);
            assertTrue(n == 3 || n == 4);
        }
        // Results fall in [min, max): bounds 3 and 5 give 3 or 4, equal bounds give that bound,
        // and reversed bounds give -1.
        assertEquals(7, Random.nextInt(7, 7));
        assertEquals(-1, Random.nextInt(5, 3));
    }

    @Test
    public void stringUtilities() throws Exception {
        assertTrue(StringUtilities.doeStringAStartWithStringB("chrome", "chr"));
        assertFalse(StringUtilities.doeStringAStartWithStringB("chr", "chrome"));
        assertFalse(StringUtilities.doeStringAStartWithStringB(null, "chr"));
        assertEquals("abc", StringUtilities.chop("abcd"));
        assertEquals("", StringUtilities.chop(""));
        assertEquals("a1b2", StringUtilities.stripToLetterOrDigit("a-1 b.2!"));

        Sketch s = Sketch.shared();
        // Measuring text needs the sketch's renderer at size 12, so truncate runs on the animation
        // thread.
        String[] cut = s.onFrame(() -> {
            s.textSize(12);
            String text = "a sentence too long to fit";
            String withEnd = StringUtilities.truncate(s, text, " (1)", 80);
            return new String[] {StringUtilities.truncate(s, text, 1000), StringUtilities.truncate(s, text, 60),
                withEnd, "" + s.textWidth(withEnd)};
        });
        assertEquals("a sentence too long to fit", cut[0]);
        assertTrue(cut[1], cut[1].endsWith("...") && cut[1].length() < 20);
        // At 1000 px the text is kept whole, and at 60 px it is cut and ends with an ellipsis.
        // With the suffix, the result ends in "... (1)" and must measure no more than 80 px.
        assertTrue(cut[2], cut[2].endsWith("... (1)") && Float.parseFloat(cut[3]) <= 80);
    }

    @Test
    public void timeUtilities() throws Exception {
        long start = TimeUtilities.currentTime();
        Thread.sleep(20);
        assertTrue(TimeUtilities.currentTime() - start >= 20);
        // Units are written without padding, and leading zero units are dropped: 3725000 ms is 1 h
        // 2 min 5 s, 125000 ms is 2 min 5 s, and 45000 ms is 45 s.
        assertEquals("1:2:5", TimeUtilities.millis2string(3725000));
        assertEquals("2:5", TimeUtilities.millis2string(125000));
        assertEquals("45", TimeUtilities.millis2string(45000));
        assertTrue(TimeUtilities.dateStamp().matches("\\d+:\\d\\d:\\d\\d \\S+ - \\S+ \\d+, \\d{4}"));
        assertTrue(TimeUtilities.dateStampSimplerPrecise().matches("\\d+:\\d\\d:\\d\\d \\d+"));
    }
}
