/*
 * A single lazily started sketch serves every test class. Tests queue checks that post runs on the
 * animation thread, wait for frame counts, and drive the real pointer with a Robot. The chrome
 * draws and dispatches as in any sketch, and its listener calls land in volatile counters that the
 * tests read.
 */
package org.beldevia;

import java.awt.Dimension;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.beldevia.lib.chrome.Chrome;
import org.beldevia.lib.chrome.ChromeDispatcher;
import org.beldevia.lib.chrome.ChromeListener;

import processing.core.PApplet;

/**
 * The one sketch that the tests share, started under the display as a sketch is: it draws the
 * chrome each frame and records the calls that end outside the library.
 */
public class Sketch extends PApplet implements ChromeListener {

    public static final int WIDTH = 400, HEIGHT = 300;
    private static Sketch sketch;

    /**
     * Written on the sketch's threads and read by the test thread, hence volatile.
     */
    public volatile int rescaled, exited, called;
    public volatile String linked;
    private final Robot robot;
    private final ConcurrentLinkedQueue<FutureTask<?>> tasks = new ConcurrentLinkedQueue<FutureTask<?>>();

    private Sketch() throws Exception {
        robot = new Robot();
    }

    public static synchronized Sketch shared() throws Exception {
        if (sketch == null) {
            sketch = new Sketch();
            PApplet.runSketch(new String[] {"Sketch"}, sketch);
            // Waiting three frames makes sure setup has run before any test uses the sketch.
            sketch.frames(3);
        }
        return sketch;
    }

    public void setup() {
        size(WIDTH, HEIGHT);
        ChromeDispatcher.add(this);
        Chrome.setAPP_SIZE(new Dimension(WIDTH, HEIGHT));
        registerMethod("post", this);
    }

    public void draw() {
        background(255);
        Chrome.instance().draw(this);
    }

    /** Runs the test's checks on the animation thread, after a whole frame is drawn. */
    public void post() {
        // Only the tasks queued before this frame's post run now; any added in the meantime wait
        // for the next frame.
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
    }

    public <T> T onFrame(Callable<T> check) throws Exception {
        FutureTask<T> task = new FutureTask<T>(check);
        tasks.add(task);
        // A check that throws comes back as an ExecutionException, and a check that gets no frame
        // within 10 s as a TimeoutException.
        return task.get(10, TimeUnit.SECONDS);
    }

    public void frames(int n) throws Exception {
        // Gives up silently after 10 s, so a stalled sketch shows up only in what the caller
        // checks next.
        long end = System.currentTimeMillis() + 10000;
        int target = frameCount + n;
        while (frameCount < target && System.currentTimeMillis() < end) Thread.sleep(5);
    }

    /** Moves the pointer to x, y in the sketch, as a person would. */
    public void pointTo(int x, int y) throws Exception {
        // Sketch coordinates become screen coordinates by adding the sketch's origin on the
        // screen.
        Point p = getLocationOnScreen();
        robot.mouseMove(p.x + x, p.y + y);
        settle();
    }

    /** Moves the pointer by dx, dy on the screen, dragging when the button is down. */
    public void drag(int dx, int dy) throws Exception {
        Point p = MouseInfo.getPointerInfo().getLocation();
        robot.mouseMove(p.x + dx, p.y + dy);
        settle();
    }

    public void press() throws Exception {
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        settle();
    }

    public void release() throws Exception {
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        settle();
    }

    public void click(int x, int y) throws Exception {
        pointTo(x, y);
        press();
        release();
    }

    private void settle() throws Exception {
        // waitForIdle lets AWT deliver the robot's event, and the three frames let the sketch and
        // the chrome react before the test reads anything.
        robot.waitForIdle();
        frames(3);
    }

    public void rescaleWindow() { rescaled++; }
    /**
     * Only counts, so the kill button leaves the shared sketch running for later tests.
     */
    public void exit() { exited++; }
    public void link(String url) { linked = url; }
    public void called() { called++; }
}
