/*
 * Drives the chrome on the shared sketch with the real pointer. The tests read its drawn pixels,
 * drag its header and grip, click its buttons, and check the frame, the chrome's static state and
 * the sketch's listener counters. Tests change shared static flags and the frame's position and
 * size, and each sets them back so the next test starts from the same window.
 */
package org.beldevia.lib.chrome;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

import org.beldevia.Sketch;
import org.beldevia.lib.chrome.button.Maximize;
import org.junit.Before;
import org.junit.Test;

public class ChromeTest {

    private Sketch s;

    @Before
    public void start() throws Exception {
        s = Sketch.shared();
        // Starts each test with the pointer in the middle of the sketch, away from the header and
        // the grip.
        s.pointTo(200, 200);
    }

    @Test
    public void drawsHeaderButtonsAndBorderRedUnder20Fps() throws Exception {
        Chrome.setLabel("A label far too long to fit in the header of this small sketch window");
        int[] px = s.onFrame(() -> new int[] {s.get(0, 150), s.get(5, 5)});
        assertEquals(0xFF000000, px[0]);
        assertEquals(0xFF606164, px[1]);
        // For the 400 px sketch, 400 - 3 - 38 - 10 = 349 px are left for the overlong label.
        assertEquals(Sketch.WIDTH - 3 - 38 - 10, Chrome.instance().labelWindowWidth());

        Chrome.shouldWarnAboutLowFrameRate = true;
        s.frameRate(10);
        while (s.frameRate >= 19) s.frames(1);
        assertEquals(0xFFFF0000, (int) s.onFrame(() -> s.get(1, 150)));
        s.frameRate(60);
        Chrome.shouldWarnAboutLowFrameRate = false;
    }

    @Test
    public void autoHideFadesAndAnyMouseEventBringsItBack() throws Exception {
        Chrome.shouldAutoHide = true;
        s.pointTo(210, 200);
        assertTrue(Chrome.isVisible());
        assertEquals(255, Chrome.alpha());
        long end = System.currentTimeMillis() + 15000;
        while (Chrome.isVisible() && System.currentTimeMillis() < end) s.frames(1);
        assertFalse(Chrome.isVisible());
        assertEquals(1, Chrome.alpha());
        Rectangle kill = Chrome.kill.bounds();
        assertTrue(s.onFrame(() -> s.red(s.get(kill.x, kill.y + 6))) > 240);
        s.pointTo(200, 200);
        assertTrue(Chrome.isVisible());
        Chrome.shouldAutoHide = false;
    }

    @Test
    public void draggingTheHeaderMovesAndSnapsTheFrame() throws Exception {
        Point start = s.frame.getLocation();
        s.pointTo(50, 10);
        s.press();
        // Drags by exactly the amount that puts the frame's corner at 100, 100 on the screen. The
        // next drag, to 8, 5, is snapped to 0, 0 on release.
        s.drag(-start.x + 100, -start.y + 100);
        assertEquals(new Point(100, 100), s.frame.getLocation());
        s.drag(-92, -95);
        s.release();
        assertEquals(new Point(0, 0), s.frame.getLocation());
        s.frame.setLocation(start);
    }

    @Test
    public void draggingTheGripResizesWithinLimitsAndTellsListeners() throws Exception {
        int rescaled = s.rescaled;
        s.pointTo(Sketch.WIDTH - 6, Sketch.HEIGHT - 6);
        s.press();
        s.drag(50, 30);
        // Pressing 6 px inside the corner takes the grip. A drag of +50, +30 gives 450 by 330, and
        // shrinking far below that stops at 200 by 66.
        assertEquals(new Dimension(450, 330), s.frame.getSize());
        assertEquals(new Dimension(450, 330), Chrome.getAPP_SIZE());
        assertTrue(s.rescaled > rescaled);
        s.drag(-400, -400);
        s.release();
        assertEquals(new Dimension(200, 66), s.frame.getSize());

        Chrome.setShouldLockToAspectRatio(true);
        s.pointTo(200 - 6, 66 - 6);
        s.press();
        s.drag(100, 0);
        s.release();
        Chrome.setShouldLockToAspectRatio(false);
        // With the aspect ratio locked, widening from 200 to 300 is expected to give a height of
        // 225, keeping 4:3 as in 400 by 300.
        assertEquals(new Dimension(300, 225), s.frame.getSize());
        s.frame.setSize(Sketch.WIDTH, Sketch.HEIGHT);
        s.frames(3);
    }

    @Test
    public void killButtonExitsEveryListener() throws Exception {
        int exited = s.exited;
        Rectangle kill = Chrome.kill.bounds();
        s.click(kill.x + 6, kill.y + 6);
        assertEquals(exited + 1, s.exited);
    }

    @Test
    public void minimizeButtonAndHeaderDoubleClickIconify() throws Exception {
        Rectangle minimize = Chrome.minimize.bounds();
        s.click(minimize.x + 6, minimize.y + 6);
        assertEquals(Frame.ICONIFIED, s.frame.getState());
        s.frame.setState(Frame.NORMAL);

        // Two clicks in a row on the header are taken as a double-click.
        s.click(100, 15);
        s.click(100, 15);
        assertEquals(Frame.ICONIFIED, s.frame.getState());
        s.frame.setState(Frame.NORMAL);

        ChromeDispatcher.fullscreenWindow();
        // Minimizing while full screen must leave full screen first.
        ChromeDispatcher.minimizeWindow();
        assertFalse(Chrome.FULL_SCREEN);
        assertEquals(Frame.ICONIFIED, s.frame.getState());
        s.frame.setState(Frame.NORMAL);
    }

    @Test
    public void maximizeButtonAndDispatcherToggleFullScreen() throws Exception {
        new Maximize().click(s);
        assertTrue(Chrome.FULL_SCREEN);
        // Full screen is checked on the default screen device, not only through the flag.
        assertSame(s.frame, GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow());
        ChromeDispatcher.fullscreenWindow();
        assertFalse(Chrome.FULL_SCREEN);
        assertNull(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow());
    }

    @Test
    public void hoveringAButtonFor2SecondsShowsItsTooltip() throws Exception {
        Rectangle kill = Chrome.kill.bounds();
        s.pointTo(kill.x + 6, kill.y + 6);
        assertFalse(Tooltip.shouldShow());
        // After 45 more frames the tooltip is expected, sampled 17 px below the button near its
        // right edge.
        s.frames(45);
        assertTrue(Tooltip.shouldShow());
        int x = kill.x + kill.width - 3, y = kill.y + kill.height + 17;
        assertEquals(0xFFFFFFCA, (int) s.onFrame(() -> s.get(x, y)));
    }
}
