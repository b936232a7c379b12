/*
 * Draws a custom title bar (header, minimize, kill and resize buttons) and a window border over a
 * Processing sketch, and turns mouse drags on the header and the resize button into moves and
 * resizes of the sketch's frame. One shared instance is set up lazily on the first draw call,
 * which registers it for the sketch's mouse events and component resizes. Window size, full-screen
 * state, label and the fading alpha used by the color helpers are static, so every caller shares
 * one window state. Each resize is passed on to the ChromeDispatcher listeners.
 */
package org.beldevia.lib.chrome;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;

import org.beldevia.lib.LibUtilities;
import org.beldevia.lib.chrome.button.AbstractButton;
import org.beldevia.lib.chrome.button.Header;
import org.beldevia.lib.chrome.button.Kill;
import org.beldevia.lib.chrome.button.Minimize;
import org.beldevia.lib.chrome.button.Resize;
import org.beldevia.lib.color.ColorUtilities;

import processing.core.PApplet;

public class Chrome implements ComponentListener {

    /**
     * When true, drawChrome paints the border red and thicker whenever the measured frame rate is
     * below FRAME_RATE_STARTING.
     */
    public static boolean shouldWarnAboutLowFrameRate = false;
    private static boolean shouldLockToAspectRatio = false;

    /**
     * When true, each draw lowers _alpha, so the chrome fades out after a stretch with no mouse
     * events.
     */
    public static boolean shouldAutoHide = false;
    private boolean initialized = false;
    private static float originalAspectRatio = 0;
    public final static int MAC_CHROME_HEIGHT = 22;
    public final static int HEIGHT = 33;
    private static final int MINIMUM_WINDOW_WIDTH = 200;
    private static final int MINIMUM_WINDOW_HEIGHT = HEIGHT * 2;
    public static PApplet papplet;
    private float mousex = 0;
    private float mousey = 0;
    private float pwidth = 0;
    private float pheight = 0;
    private Point ppointer;
    private boolean isLocked4Movement = false;
    private boolean isLocked4Resize = false;
    private static Dimension APP_SIZE_DEFAULT = new Dimension(800,600);
    /**
     * Starts as the same object that APP_SIZE_DEFAULT refers to, so the in-place setSize in
     * setAPP_SIZE changes both until updateSize replaces the reference.
     */
    private static Dimension APP_SIZE = APP_SIZE_DEFAULT;
    public static boolean FULL_SCREEN = false;
    private static String label = "Application";
    private static final int ALPHA_MAX = 255;
    private static final int ALPHA_MIN = 1;
    private static final int FRAMESPERSEC = Chrome.FRAME_RATE_STARTING;
    private static final int TIMEOUTSECS = 10;
    private static final int ALPHA_STEP = 50;
    /**
     * 20 fps × 10 s × 50 + 255 = 10255. Because alpha() clamps to 255, the chrome stays fully
     * opaque for (10255 − 255) / 50 = 200 frames, about 10 seconds at 20 fps, before it starts to
     * fade.
     */
    private static final int alpha_start = (FRAMESPERSEC * TIMEOUTSECS * ALPHA_STEP) + ALPHA_MAX;
    private static int _alpha = alpha_start;
    public static AbstractButton minimize = new Minimize();
    public static AbstractButton kill = new Kill();
    public static AbstractButton resize = new Resize();
    public static AbstractButton header = new Header();

    public static Chrome instance() {
        return INSTANCE;
    }
    private static final Chrome INSTANCE = new Chrome();

    public static final int FRAME_RATE_STARTING = 20;

    private static final int MAGNETIC_RANGE = 15;

    private Chrome() {}

    /**
     * Alpha is stepped once per drawn frame, so how fast the chrome fades depends on the real
     * frame rate.
     */
    public void draw(PApplet papplet) {
        // The first call wires the instance to the sketch, and every later mouse and resize event
        // relies on the static papplet set there.
        if (!initialized) {
            initWithParent(papplet);
        }
        drawChrome(papplet);
        if (shouldAutoHide) updateAlpha();
        Tooltip.run();
        minimize.pick(papplet);
        kill.pick(papplet);
        resize.pick(papplet);
    }

    private void updateAlpha() {
        // Steps of 50 from 255 go 205, 155, 105, 55, 5, −45 and then stop; alpha() reports
        // anything below 1 as 1.
        if (_alpha > ALPHA_MIN) _alpha -= ALPHA_STEP;
    }

    private void drawChrome(PApplet papplet) {
        header.draw(papplet);
        minimize.draw(papplet);
        kill.draw(papplet);
        resize.draw(papplet);
        papplet.noFill();
        papplet.stroke(Color.BLACK.getRGB());
        if (shouldWarnAboutLowFrameRate) {
            // ceil and constrain keep the rate within 0..20, so any measured rate under 20 counts
            // as low.
            int rate = PApplet.constrain(PApplet.ceil(papplet.frameRate),0,FRAME_RATE_STARTING);
            if (rate < FRAME_RATE_STARTING) {
                papplet.stroke(Color.RED.getRGB());
                papplet.strokeWeight(3);
            }
        }
        // Subtracting 1 keeps the right and bottom edges of the rectangle inside the window.
        papplet.rect(0, 0, APP_SIZE.width - 1, APP_SIZE.height - 1);
    }

    /**
     * Any mouse event restores full opacity. Moving and resizing are ignored in full screen, but a
     * double-click on the header still works.
     */
    public void mouseEvent(MouseEvent e) {
        resetAlpha();
        int id = e.getID();
        if (!FULL_SCREEN) {
            if (id == MouseEvent.MOUSE_PRESSED) {
                if (resize.isPicked(e)) {
                    isLocked4Resize = true;
                    // The starting pointer and size are kept so that each drag computes the new
                    // size from the total movement since the press.
                    ppointer = MouseInfo.getPointerInfo().getLocation();
                    pwidth = APP_SIZE.width;
                    pheight = APP_SIZE.height;
                } else if (header.isPicked(e)) {
                    isLocked4Movement = true;
                    // Stores where inside the window the header was grabbed, so that point stays
                    // under the cursor during the drag.
                    mousex = papplet.mouseX;
                    mousey = papplet.mouseY;
                }
            } else if (isLocked4Resize && id == MouseEvent.MOUSE_DRAGGED) {
                Point pointer = MouseInfo.getPointerInfo().getLocation();
                float dx = pointer.x - ppointer.x;
                float dy = pointer.y - ppointer.y;
                // Example: 800×600 dragged by (−700, +50) gives 100×650, which normalizeScreenSize
                // raises to 200×650.
                int w = (int)(pwidth + dx);
                int h = (int)(pheight + dy);
                Dimension newSize = normalizeScreenSize(w, h);
                papplet.frame.setSize(newSize);
            } else if (isLocked4Movement && id == MouseEvent.MOUSE_DRAGGED) {
                Point p = MouseInfo.getPointerInfo().getLocation();
                int x = (int)(p.x - mousex);
                int y = (int)(p.y - mousey);
                Point newLocation = magnetizeToScreenEdge(normalizeScreenLocation(x, y));
                papplet.frame.setLocation(newLocation);
            } else if (id == MouseEvent.MOUSE_RELEASED) {
                isLocked4Resize = false;
                isLocked4Movement = false;
            }
        }
        if (header.isPicked(e)) {
            if (id == MouseEvent.MOUSE_CLICKED) {
                if (e.getClickCount() > 1) {
                    header.click(papplet);
                }
            }
        }
    }

    private Dimension normalizeScreenSize(int w, int h) {
        return normalizeScreenSize(new Dimension(w, h));
    }

    public static Dimension getAPP_SIZE() {
        return APP_SIZE;
    }

    /**
     * Raises each side to at least 200×66. With the aspect lock on, height is recomputed from
     * width alone, e.g. width 400 at ratio 0.75 gives height 300 whatever height was dragged.
     */
    private Dimension normalizeScreenSize(Dimension d) {
        int w = PApplet.max(d.width, MINIMUM_WINDOW_WIDTH);
        int h = PApplet.max(d.height, MINIMUM_WINDOW_HEIGHT);
        if (shouldLockToAspectRatio) {
            h = (int)(w * originalAspectRatio);
        }
        return new Dimension(w, h);
    }

    private Point normalizeScreenLocation(int x, int y) {
        return normalizeScreenLocation(new Point(x, y));
    }


    /**
     * Returns its argument unchanged, so moves are not limited to the screen.
     */
    private Point normalizeScreenLocation(Point p) {
        return p;
    }

    /**
     * Snaps a point within 15 px of an edge onto that edge and changes p in place. The left snap
     * applies to x in −14..14. The top snap applies only when x lies on the primary screen, and on
     * Mac any y below 37 becomes 22. The right and bottom targets are screen minus window size,
     * e.g. 1920 − 800 = 1120, so x in 1106..1134 becomes 1120; these checks run last and override
     * the earlier snaps.
     */
    private Point magnetizeToScreenEdge(Point p) {
        if (p.x < MAGNETIC_RANGE && p.x > -MAGNETIC_RANGE) p.x = 0;
        if (xIsOnPrimaryScreen(p)) {
            if (LibUtilities.isMac()) {
                if (p.y < (MAC_CHROME_HEIGHT + MAGNETIC_RANGE)) p.y = MAC_CHROME_HEIGHT;
            } else {
                if (p.y < MAGNETIC_RANGE) p.y = 0;
            }
        }
        int w = screenSize().width - APP_SIZE.width;
        if (p.x > w - MAGNETIC_RANGE && p.x < w + MAGNETIC_RANGE) p.x = w;
        int h = screenSize().height - APP_SIZE.height;
        if (p.y > h - MAGNETIC_RANGE && p.y < h + MAGNETIC_RANGE) p.y = h;
        return p;
    }

    /**
     * True when −width < x < width, with width taken from the default toolkit's screen size.
     */
    private boolean xIsOnPrimaryScreen(Point p) {
        int w = screenSize().width;
        if (p.x < w && p.x + w > 0) return true;
        return false;
    }

    /**
     * FULL_SCREEN is flipped after the device call, and APP_SIZE is read back from the frame so
     * later drawing uses the new size.
     */
    public static void toggleFullscreen(PApplet papplet) {
        GraphicsDevice defDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        if (FULL_SCREEN) {
            defDevice.setFullScreenWindow(null);
        }
        else {
            defDevice.setFullScreenWindow(papplet.frame);
        }
        FULL_SCREEN = !FULL_SCREEN;
        updateSize(papplet);
        papplet.frame.toFront();
    }

    public static void minimize(PApplet papplet) {
        // Full screen is left first, before the frame is iconified.
        if (FULL_SCREEN) toggleFullscreen(papplet);
        papplet.frame.setState(Frame.ICONIFIED);
        papplet.mouseX = 0;
        papplet.mouseY = 0;
    }

    /**
     * All the color helpers share the current fade alpha, so the whole chrome fades together.
     */
    public static int white() {
        return ColorUtilities.colorWithAlphaAsInt(Color.WHITE, alpha());
    }

    public static int black() {
        return ColorUtilities.colorWithAlphaAsInt(Color.BLACK, alpha());
    }

    public static int yellow() {
        return ColorUtilities.colorWithAlphaAsInt(Color.YELLOW, alpha());
    }

    public static int lightYellow() {
        return new Color(255,255,202,alpha()).getRGB();
    }

    public static int gray() {
        return ColorUtilities.colorWithAlphaAsInt(Color.GRAY, alpha());
    }

    public static int darkgray() {
        return ColorUtilities.colorWithAlphaAsInt(Color.DARK_GRAY, alpha());
    }

    public static int lightgray() {
        return ColorUtilities.colorWithAlphaAsInt(Color.LIGHT_GRAY, alpha());
    }

    public static Dimension screenSize() {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    /**
     * Mac gets a top inset of MAC_CHROME_HEIGHT (22 px); other systems get none.
     */
    public static Insets screenInsets() {
        if (LibUtilities.isMac()) {
            return new Insets(MAC_CHROME_HEIGHT, 0,0,0);
        } else {
            return new Insets(0,0,0,0);
        }
    }

    public static void updateSize(PApplet papplet) {
        Dimension d = new Dimension(papplet.frame.getSize());
        updateSize(papplet, d);
    }

    /**
     * Stores d itself as APP_SIZE; the papplet argument is not used.
     */
    public static void updateSize(PApplet papplet, Dimension d) {
        APP_SIZE = d;
    }

    private void initWithParent(PApplet papplet) {
        initialized = true;
        Chrome.papplet = papplet;
        // These registrations route the sketch's mouse events to mouseEvent and its resizes to
        // componentResized.
        papplet.registerMouseEvent(this);
        papplet.addComponentListener(this);
    }

    public int labelWindowWidth() {
        // The label area ends 10 px to the left of the minimize button.
        return minimize.bounds().x - 10;
    }

    public static String getLabel() {
        return label;
    }

    public static void setLabel(String label) {
        Chrome.label = label;
    }

    private static void resetAlpha() {
        _alpha = alpha_start;
    }

    /**
     * Becomes false once the fade has reached ALPHA_MIN.
     */
    public static boolean isVisible() {
        return alpha() != ALPHA_MIN;
    }

    public static int alpha() {
        if (_alpha < ALPHA_MIN) return ALPHA_MIN;
        if (_alpha > ALPHA_MAX) return ALPHA_MAX;
        return _alpha;
    }

    public static void setAPP_SIZE(Dimension app_size) {
        // The ratio is height over width, e.g. 800×600 gives 0.75. setSize then changes the
        // current APP_SIZE object in place.
        originalAspectRatio = app_size.height / (float)app_size.width;
        APP_SIZE.setSize(app_size);
    }

    public static void setShouldLockToAspectRatio(boolean shouldLockToAspectRatio) {
        Chrome.shouldLockToAspectRatio = shouldLockToAspectRatio;
    }

    @Override
    public void componentHidden(ComponentEvent e) {
    }

    @Override
    public void componentShown(ComponentEvent e) {
    }

    @Override
    public void componentMoved(ComponentEvent e) {
    }

    /**
     * Keeps APP_SIZE in step with the frame, then lets each registered listener rescale.
     */
    @Override
    public void componentResized(ComponentEvent e) {
        updateSize(Chrome.papplet, e.getComponent().getSize());
        ChromeDispatcher.rescaleWindow();
        Chrome.papplet.smooth();
    }
}
