package org.beldevia.lib.chrome.button;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import org.beldevia.interfascia_v2.Font;
import org.beldevia.lib.chrome.Chrome;
import org.beldevia.lib.chrome.Tooltip;

import processing.core.PApplet;

/**
 * Chrome: AbstractButton
 *
 * This abstract class models a system chrome UI component
 * that works with Chrome class to render UI that looks
 * similar to Adobe AIR.
 *
 */

public abstract class AbstractButton
implements MouseListener {

    /**
     * Set on the first draw, so the mouse listener and tooltip width do not exist before this
     * button is drawn once.
     */
    protected boolean initialized = false;

    /**
     * Rewritten by pick() from the current mouse position, not kept between frames.
     */
    public boolean isPicked;

    /* Used by MANY methods */

    // Size
    protected static final Dimension SIZE = new Dimension(13, 12);

    // Margins (centered vertically within the 33 pixel header)
    protected static final int MARGIN_TOP = (Chrome.HEIGHT - SIZE.height) / 2;
    /**
     * (33 - 12) / 2 = 10 with integer division, so 11 pixels remain below a 12-pixel button.
     */
    protected static final int MARGIN_BOTTOM = MARGIN_TOP;

    // Spacers between buttons
    protected static final int SPACER_BETWEEN = 6;
    protected static final int SPACER_RIGHT = 3;

    // Height of chrome bar
    protected static final int CHROME_HEIGHT = 3;

    // When this button is picked, how large is the 'extra picking size'?
    private static final int PICKING_BORDER = 2;

    // Alignment
    protected static final int y = MARGIN_TOP;
    /**
     * Subclasses that declare their own local w or h hide these shared values.
     */
    protected static final int w = SIZE.width;
    protected static final int h = SIZE.height;

    // What text does the tooltip display?
    protected String tooltip = "yo";

    // All known buttons
    public static ArrayList<AbstractButton> buttons = new ArrayList<AbstractButton>();

    // The width of the tooltip text
    private int textwidth;

    /* Required methods */

    // Where does the button live?
    public abstract Rectangle bounds();

    // What happens when the button is clicked?
    public abstract void click(PApplet parent);

    // What text does the button's tooltip display?
    public abstract String getTooltip();

    /**
     * Constructor
     */
    public AbstractButton() {
        // Every instance joins this static list and is never removed, so anyButtonIsPicked() scans
        // all buttons ever built.
        buttons.add(this);
    }

    /**
     * Initialize the button
     */
    private void initWithParent(PApplet parent) {
        initialized = true;

        // The listener goes on Chrome.papplet, not on the draw parent, so every button receives
        // every click on that applet.
        Chrome.papplet.addMouseListener(this);

        // Measured once at size 12, the same size drawTooltip uses; a tooltip that changes later
        // keeps this width.
        Font.setSize(parent, 12);
        textwidth = (int) parent.textWidth(getTooltip());
    }

    /**
     * Is any button picked?
     * @return
     */
    public static final boolean anyButtonIsPicked() {
        for (int i=0; i<buttons.size(); i++) {
            if (buttons.get(i).isPicked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draw the button
     * @param parent
     */
    public void draw(final PApplet parent) {
        parent.strokeWeight(1);

        /**
         * Lazy initialization of this button.
         */
        if (initialized == false) {
            initWithParent(parent);
        }
        if (isPicked) {
            drawPickedBox(parent);
        }
        if (Tooltip.shouldShow() && isPicked) {
            drawTooltip(parent);
        }
    }

    /**
     * Window controls (Minimize / Maximize / Quit) don't retain 'pick' state
     *
     * @param parent
     * @return
     */
    public boolean pick(final PApplet parent) {
        // Tests the enlarged picking rectangle, not bounds() itself.
        if (isPicked(parent.mouseX, parent.mouseY)) {
            isPicked = true;
        }
        else {
            isPicked = false;
        }
        return isPicked;
    }

    /**
     * This button is responsive to mouse picking over the bounds() rectangle,
     * plus a small amount of extra space: bounds4picking() = 2pixels larger
     *                                                        on all sides
     * @return
     */
    public final Rectangle bounds4picking() {
        Rectangle r = bounds();
        // Bounds (100, 10, 13, 12) become (98, 8, 17, 16).
        return new Rectangle(r.x -PICKING_BORDER, r.y-PICKING_BORDER,
                             r.width + (PICKING_BORDER*2), r.height + (PICKING_BORDER*2));
    }

    /**
     * Visual feedback (when this button is picked)
     *
     * This is the common box that are displayed underneath
     * the actual button's pictogram
     *
     * @param parent
     */
    protected final void drawPickedBox(final PApplet parent) {
        parent.fill(Chrome.white());
        parent.stroke(Chrome.lightgray());
        parent.rect(bounds4picking().x, bounds4picking().y,
                    bounds4picking().width, bounds4picking().height);
    }

    /**
     * Visual feedback (when this button is picked)
     *
     * Draw a tooltip that describes this button's action
     *
     * @param parent
     */
    protected final void drawTooltip(final PApplet parent) {
        String s = getTooltip();
        if (s != null) {
            int w = textwidth+10;
            int h = 14;
            // Right edge lines up with the button's right edge, 10 pixels below it; textwidth + 10
            // leaves 5 pixels of padding on each side of the text.
            int x = bounds().x + bounds().width - w;
            int y = bounds().y + bounds().height + 10;
            // Resize sits in the bottom-right corner, so its tooltip goes to the left of it and
            // above it instead.
            if (this instanceof Resize) {
                x = bounds().x - w;
                y = bounds().y - bounds().height - 5;
            }

            parent.fill(Chrome.lightYellow());
            parent.stroke(Chrome.gray());
            parent.strokeWeight(.5f);
            parent.rect(x,y, w,h);

            parent.fill(Chrome.black());
            parent.noStroke();
            Font.setSize(parent, 12);
            parent.textAlign(PApplet.LEFT);
            // The baseline is 2 pixels above the box bottom.
            parent.text(s, x+5, y+h-2);
        }
    }

    public String getToolTipText(MouseEvent e) {
        System.out.println("[AbstractButton] getToolTipText("+ e+")");
        return "";
    }

    /* Shared methods */

    protected final void drawBoundingBox(final PApplet parent) {
        parent.noFill();
        parent.stroke(Chrome.black());
        parent.rect(bounds().x, bounds().y, bounds().width, bounds().height);
    }

    /**
     * Return true if this mouse location picks this button
     *
     * @param x
     * @param y
     * @return true or false
     */
    public final boolean isPicked(final int x, final int y) {
        return bounds4picking().contains(x,y);
    }

    /**
     * Return true if this mouse event picks this button
     *
     * @param e
     * @return true or false
     */
    public final boolean isPicked(final MouseEvent e) {
        return bounds4picking().contains(e.getX(), e.getY());
    }

    /*
     * It is expected that subclasses of this class, as established above, will
     * implement their own individual responses as needed. Default event handlers
     * are provided below.
     *
     */

    /* Use mouseClicked for clicks */

    @Override  public void mouseEntered(MouseEvent e) { }
    @Override  public void mouseExited(MouseEvent e) { }
    @Override  public void mousePressed(MouseEvent e) { }
    @Override  public void mouseReleased(MouseEvent e) { }

    @Override
    public void mouseClicked(MouseEvent e) {
        // All buttons share one applet listener, so the hit test keeps a click from firing every
        // button.
        if (e.getID() == MouseEvent.MOUSE_CLICKED && isPicked(e)) {
            System.out.println("[AbstractButton] mouseClicked("+ e+")");
            // Receives Chrome.papplet, which may differ from the applet passed to draw.
            click(Chrome.papplet);
        }
    }

}
