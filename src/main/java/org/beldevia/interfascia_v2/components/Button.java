package org.beldevia.interfascia_v2.components;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.beldevia.interfascia_v2.Component;
import org.beldevia.interfascia_v2.Font;

import processing.core.PApplet;

/**
 * Clickable box sized to its label at construction, unless a width is given. It fires "Clicked"
 * when a press and a release both land over it, and "Selected" when a space is typed.
 */
public class Button extends Component {

	// Constants.
	private static final int FONT_SIZE = 18;
	protected static final int MARGIN_X = 10; // Pixels on both left and right of the button.
	protected static final int MARGIN_Y = 3; // Pixels on both top and bottom of the button.

	// Display properties.
	protected int currentColor;
	
	// Fields.
	protected PApplet papplet;


	// Public methods.
	
	public Button(PApplet papplet, String label, Point position, int w) {
		this(papplet, label, FONT_SIZE, position);
		setSize(w, getHeight());
	}
	
	public Button(PApplet papplet, String label, Point position) {
		this(papplet, label, FONT_SIZE, position);
	}
	
	
	// Protected methods.
	
	protected Button(PApplet argPapplet, String label, int font_size, Point position) {

		papplet = argPapplet;
		setLabel(label);
		setPosition(position.x, position.y);

		// Height is the font size plus top and bottom margins, e.g. 18 + 2 * 3 = 24.
		int h = font_size + (2 * MARGIN_Y);
		// The label is measured at the button's font size, then the default is restored so later
		// text is unaffected. A label 50 px wide gives a width of 50 + 2 * 10 = 70.
		Font.setSize(papplet, font_size);
		int w = (int)papplet.textWidth(label) + (2 * MARGIN_X);
		Font.setToDefault(papplet);
		setSize(w, h);
	}

	/**
	 * mouseEvent is only called once this registration with the sketch has run.
	 */
	public void initWithParent() {
		papplet.registerMouseEvent(this);   
	}
	
	/**
	 * A click needs both the press and the release over the button; a release alone never fires.
	 */
	public void mouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_PRESSED) {
			if (isMouseOver(e.getX(), e.getY())) {
				wasClicked = true;
			}
		}
		else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
			if (wasClicked && isMouseOver(e.getX(), e.getY())) {
				fireEventNotification(this, "Clicked");
			}
			// Cleared on any release so the next one needs a fresh press over the button.
			wasClicked = false;
		}
	}

	/**
	 * Priority: pressed gives the active color, hovered or focused gives highlight, otherwise
	 * base.
	 */
	protected void setColor() {		
		boolean hasFocus = controller.getFocusStatusForComponent(this);
		if (wasClicked) {
			currentColor = lookAndFeel.activeColor;
		}
		else {
			if (!isMouseOver(controller.papplet.mouseX, controller.papplet.mouseY) && !hasFocus) {
				currentColor = lookAndFeel.baseColor;
			}
			else {
				currentColor = lookAndFeel.highlightColor;
			}
		}
	}

	protected Rectangle rect() {		
		int x = getX();
		int y = getY();
		int h = getHeight();
		int w = getWidth();     
		return new Rectangle(x, y, w, h);
	}
	
	protected void drawBackground(Rectangle r) {
		papplet.stroke(lookAndFeel.borderColor);
		papplet.fill(currentColor);
		papplet.rect(r.x, r.y, r.width, r.height);
	}
	
	protected void drawLabel(Rectangle r, int font_size) {
		Font.setSize(papplet, font_size);     
		papplet.fill(lookAndFeel.textColor);
		// The label is boxed inside the button rectangle, starting past the margins.
		papplet.text(getLabel(), r.x + MARGIN_X - 1, r.y + MARGIN_Y + 2 ,r.width, r.height);
		Font.setToDefault(papplet);
	}
	
	public void draw() {
		// The color is chosen before the background is filled with it.
		setColor();
		drawBackground(rect());
		drawLabel(rect(), FONT_SIZE);
	}
	
	public void keyEvent(KeyEvent e) {
		// Only a typed space reacts, and it fires "Selected" rather than "Clicked".
		if (e.getID() == KeyEvent.KEY_TYPED) {	
			if (e.getKeyChar() == ' ') {
				fireEventNotification(this, "Selected");
			}
		}
	}
}
