/*
 * Link whose click calls a no-argument method on the controller's applet instead of opening a url,
 * so it passes null as its url and replaces the parent's mouse handling.
 */
package org.beldevia.interfascia_v2.components;

import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import processing.core.PApplet;

public class Link2Method extends Link {
	
	Method method;
	
	public Link2Method(PApplet papplet, String argLabel, int argX, int argY, Method method) {
		super(papplet, argLabel, argX, argY, null);
		this.method = method;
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
				try {
					// A null argument array means no arguments, so the method must take none; any
					// failure, including an exception thrown inside it, is only printed to
					// standard error.
					method.invoke(controller.papplet, (Object[]) null);
				} catch (IllegalArgumentException e1) {
					System.err.println("[Link2Method] mouseEvent "+e1.toString());
				} catch (IllegalAccessException e1) {
					System.err.println("[Link2Method] mouseEvent "+e1.toString());
				} catch (InvocationTargetException e1) {
					System.err.println("[Link2Method] mouseEvent "+e1.toString());
				}
			}
			wasClicked = false;
		}
	}
}
