package org.beldevia.lib.swing;

/**
 * Toggle button with the ability to show or remove a "progress" animation.
 * 
 */
public class ProgressToggleButton extends ProgressButton {
	private static final long serialVersionUID = 1L;
	private String off, on;
	/**
	 * Tracks which label is showing. on(), off() and toggle() always update the text and this flag
	 * together.
	 */
	public boolean isConnected = false;

	public ProgressToggleButton(String off, String on) {
		this.off = off;
		this.on = on;
		// Starts showing the off text, matching isConnected being false.
		this.setText(off);
	}

	/**
	 * Set the button state.
	 * 
	 * @param b
	 *            on or off
	 */
	public void setState(boolean b) {
		if (b) {
			on();
		} else {
			off();
		}
	}

	public void on() {
		this.setText(on);
		isConnected = true;
	}

	public void off() {
		this.setText(off);
		isConnected = false;
	}

	/**
	 * Toggle the button.
	 */
	public void toggle() {
		if (!isConnected) {
			this.setText(on);
		} else {
			this.setText(off);
		}
		isConnected = !isConnected;
		System.out.println("ToggleButton isConnected:" + isConnected);
	}
}
