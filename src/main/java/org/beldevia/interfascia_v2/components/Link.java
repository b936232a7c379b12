/*
 * Underlined label that first fires "Clicked", then opens its url in the browser, when a press and
 * a release both land over it. Mouse events arrive only after initWithParent registers it with the
 * controller's applet. If fullscreen mode is on, it is toggled before the link opens.
 */
package org.beldevia.interfascia_v2.components;

import java.awt.event.MouseEvent;

import org.beldevia.interfascia_v2.Font;
import org.beldevia.lib.chrome.Chrome;

import processing.core.PApplet;

public class Link extends Label {
	
	private String url;
	
	private static final String FONT = Font.SANS_SERIF;
	private static final int SIZE = 12;
	
	public Link(PApplet papplet, String argLabel, int argX, int argY, String url) {
		super(papplet, argLabel, argX, argY, FONT, SIZE);
		this.url = url;
	}
	
	public void initWithParent() {
		controller.papplet.registerMouseEvent(this);  
	}
	
	public void mouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_PRESSED) {
			if (isMouseOver(e.getX(), e.getY())) {
				wasClicked = true;
			}
		}
		else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
			if (wasClicked && isMouseOver(e.getX(), e.getY())) {
				fireEventNotification(this, "Clicked");
				if (Chrome.FULL_SCREEN) {
				    Chrome.toggleFullscreen(controller.papplet);
                }
				controller.papplet.link(url);
			}
			// Cleared on every release, so the next click needs a fresh press over the link.
			wasClicked = false;	
		}
	}
	
	public void draw() {
		super.draw();
		controller.papplet.noFill();
		controller.papplet.stroke(lookAndFeel.highlightColor);
		int x1 = getX() + 1;
		// The underline sits 2 pixels below the text baseline (font_size - 3) and is inset 1 pixel
		// at each end.
		int y1 = getY() + font_size - 1;
		int x2 = x1 + getWidth() - 2;
		int y2 = y1;
		controller.papplet.line(x1, y1, x2, y2);
	}
}
