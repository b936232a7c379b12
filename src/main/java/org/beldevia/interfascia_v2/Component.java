/*
 * Base class for drawable, focusable widgets. Controller.add gives each one its controller and
 * colors and then calls initWithParent; after that, draw runs every frame and key events reach
 * whichever component holds the focus. Subclasses keep their position, size and label here and
 * raise notifications through fireEventNotification.
 */
package org.beldevia.interfascia_v2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

/**
 * A labelled box that a Controller draws each frame. Its notifications reach every action
 * listener as an ActionEvent whose command is the message.
 */
public abstract class Component {

	// Set by the controller when the component is added.
	protected Controller controller;
	/**
	 * Null until Controller.add assigns the controller's shared instance, so drawing code can rely
	 * on it only after the component is added.
	 */
	protected LookAndFeel lookAndFeel;

	protected String font_face;
	protected int font_size;
	protected boolean wasClicked = false;
	public boolean isEnabled = true;

	private String label;
	private int x, y, width, height;
	private ArrayList<ActionListener> listeners = new ArrayList<ActionListener>();

	public abstract void draw();

	/**
	 * Called once the component has its controller.
	 */
	public void initWithParent() {
	}

	public void keyEvent(KeyEvent e) {
	}

	public boolean canReceiveFocus() {
		return true;
	}

	public void addActionListener(ActionListener listener) {
		listeners.add(listener);
	}

	/**
	 * Listeners hear the event in the order they were added, and a listener added twice hears it
	 * twice. The event's source is the component passed in, not necessarily this one.
	 */
	public void fireEventNotification(Component source, String message) {
		ActionEvent event = new ActionEvent(source, ActionEvent.ACTION_PERFORMED, message);
		for (ActionListener listener : listeners) {
			listener.actionPerformed(event);
		}
	}

	public boolean isMouseOver(int mouseX, int mouseY) {
		// The bounds are half-open: with x at 20 and width 50, x values 20 through 69 are over and
		// 70 is not. A zero width or height is never over.
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	public void setFontSize(int font_size) {
		this.font_size = font_size;
	}

	public void setFontFace(String font_face) {
		this.font_face = font_face;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
