/*
 * Keeps components in add order and draws them in that order each frame, so later ones paint over
 * earlier ones. Tab presses move a single focus through them, and every other key event goes to
 * whichever component holds the focus. While nothing has the focus, those keys are dropped.
 */
package org.beldevia.interfascia_v2;

import java.awt.event.KeyEvent;

import org.beldevia.interfascia_v2.components.Stack4Components;

import processing.core.PApplet;

/**
 * Holds a sketch's components: draws them after each frame of the sketch, moves the focus on Tab
 * and hands other keys to the focused component.
 */
public class Controller {

	public PApplet papplet;

	private LookAndFeel lookAndFeel = new LookAndFeel();
	private Stack4Components components = new Stack4Components();
	private Component focus = null;

	public Controller(PApplet papplet) {
		this.papplet = papplet;
		// Processing then calls the registered draw and keyEvent by itself, so nothing else has to
		// forward frames or keys to the controller.
		papplet.registerMethod("draw", this);
		papplet.registerKeyEvent(this);
	}

	public void add(Component component) {
		component.controller = this;
		component.lookAndFeel = lookAndFeel;
		components.push(component);
		component.initWithParent();
	}

	public void draw() {
		for (Component component : components) {
			component.draw();
		}
	}

	public void keyEvent(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyChar() == '\t') {
			// Only the press moves the focus, so the typed event that follows the same Tab does
			// not move it a second time.
			if (e.getID() == KeyEvent.KEY_PRESSED) {
				moveFocus();
			}
		}
		else if (focus != null) {
			focus.keyEvent(e);
		}
	}

	/**
	 * Moves to the next component after the focused one that can take the focus, wrapping around.
	 */
	private void moveFocus() {
		// With no focus yet, indexOf gives -1, so the first candidate is index 0. With focus at
		// index 2 of 3, the candidates are 0, 1, then 2 itself. An empty stack skips the loop and
		// the focus stays null.
		int start = components.indexOf(focus);
		for (int i = 1; i <= components.size(); i++) {
			Component component = components.get((start + i) % components.size());
			if (component.canReceiveFocus()) {
				focus = component;
				return;
			}
		}
	}

	public boolean getFocusStatusForComponent(Component component) {
		return component == focus;
	}

	public String toString() {
		return components.toString();
	}
}
