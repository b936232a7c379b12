/*
 * Component stack whose toString lists labels from bottom to top, such as "[Ok, Cancel]", or "[]"
 * when empty.
 */
package org.beldevia.interfascia_v2.components;

import java.util.Stack;

import org.beldevia.interfascia_v2.Component;

public class Stack4Components extends Stack<Component> {
	private static final long serialVersionUID = 1L;
	
	public String toString() {
		String s = null;
		for (int i = 0; i < size(); i++) {
			if (s == null) {
				s = get(i).getLabel();
			}
			else {
				s = s + ", " + get(i).getLabel();
			}
		}
		return "[" + (s == null ? "" : s) + "]";
	}
}
