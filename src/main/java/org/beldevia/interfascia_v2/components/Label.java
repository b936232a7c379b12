/*
 * Non-focusable text that sizes its own box from the chosen font and paints itself in a color
 * picked on every draw. Construction stores face and size, then measures the label so the box
 * matches the text; drawing goes through the controller's applet, so the component needs a
 * controller before draw runs. Plain labels use the text color, or light gray when disabled, while
 * Link instances also react to press, hover and focus.
 */
package org.beldevia.interfascia_v2.components;

import org.beldevia.interfascia_v2.Component;
import org.beldevia.interfascia_v2.Font;

import processing.core.PApplet;

public class Label extends Component {

    public boolean canReceiveFocus() {
        return false;
    }

    private static final String FONT = Font.SERIF;
    private static final int SIZE = 14;

    protected int currentColor;

    /**
     * Width comes from textWidth under the given face and size, and height is just the font size;
     * size 14 gives a box 14 pixels tall.
     */
    public void setSize(PApplet papplet, String face, int font_size) {
        this.font_size = font_size;
        Font.setFont(papplet, face, font_size);
        int w = (int) papplet.textWidth(getLabel());
        int h = font_size;
        setSize(w, h);
    }

    public Label(PApplet papplet, String label, int x, int y) {
        this(papplet, label, x, y, FONT, SIZE);
    }

    public Label(PApplet papplet, String label, int x, int y, int size) {
        this(papplet, label, x, y, FONT, size);
    }

    public Label(PApplet papplet, String label, int x, int y, String face, int size) {
        setFontSize(size);
        setFontFace(face);
        setLabel(label);
        setSize(papplet, face, size);
        setPosition(x, y);
    }

    /**
     * Sets both stroke and fill, so the text call in draw uses the chosen color.
     */
    private void setColor() {
        if (!isEnabled) {
            currentColor = lookAndFeel.lightGrayColor;
        } else {
            if (this instanceof Link) {
                boolean hasFocus = controller.getFocusStatusForComponent(this);
                if (wasClicked) {
                    currentColor = lookAndFeel.activeColor;
                } else {
                    if (!isMouseOver(controller.papplet.mouseX, controller.papplet.mouseY) && !hasFocus) {
                        currentColor = lookAndFeel.textColor;
                    } else {
                        currentColor = lookAndFeel.highlightColor;
                    }
                }
            } else {
                currentColor = lookAndFeel.textColor;
            }
        }
        controller.papplet.stroke(currentColor);
        controller.papplet.fill(currentColor);
    }

    @Override
    public void draw() {
        setColor();
        Font.setFont(controller.papplet, font_face, font_size);
        // Text is placed by its baseline, so adding font_size - 3 to the top edge keeps the glyphs
        // inside the box.
        controller.papplet.text(getLabel(), getX(), getY() + font_size - 3);
    }
}
