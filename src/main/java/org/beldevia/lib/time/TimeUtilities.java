package org.beldevia.lib.time;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtilities {

	/**
	 * Set when the class is initialized, so currentTime counts from first use of this class.
	 */
	private final static long startTime = System.currentTimeMillis();

	/**
	 * Milliseconds elapsed since this class was loaded.
	 */
	public static long currentTime() {
		return System.currentTimeMillis() - startTime;
	}

	/**
	 * Current time in milliseconds.
	 */
	public static long millis() {
		return System.currentTimeMillis();
	}

	static int aSecondInTheFuture = 0;
	static int aMinuteInTheFuture = 0;
	public static final int ONE_MINUTE = 60000;
	public static final int ONE_SECOND = 1000;

	/**
	 * Format for printing out date/time stamps.
	 */
	public static final Format SIMPLE_DATE_FORMAT = new SimpleDateFormat("h:mm:ss a - MMM d, yyyy");
	public static final Format SIMPLER_DATE_FORMAT = new SimpleDateFormat("h:mm:ss a");
	public static final Format SIMPLER_PRECISE_DATE_FORMAT = new SimpleDateFormat("h:mm:ss S");

	/**
	 * Get a time and date stamp for the current moment.
	 */
	public static String dateStamp() {
		return SIMPLE_DATE_FORMAT.format(new Date());
	}

	public static String dateStampSimpler() {
		return SIMPLER_DATE_FORMAT.format(new Date());
	}

	/**
	 * High precision date time stamp.
	 */
	public static String dateStampSimplerPrecise() {
		return SIMPLER_PRECISE_DATE_FORMAT.format(new Date());
	}

	public static String millis2string() {
		return millis2string(millis());
	}

	public static String millis2string(long millis, Format simpledateformat) {
		return simpledateformat.format(new Date(millis));
	}

	public static String millis2string(long millis) {
		// For example, 3,725,000 ms gives "1:2:5". Fields are not zero-padded, and hours do not wrap
		// at 24.
		int hours = (int) (millis / (ONE_MINUTE * 60));
		int minutes = (int) ((millis / ONE_MINUTE) % 60);
		int seconds = (int) ((millis / ONE_SECOND) % 60);
		String returnme = "";
		// Leading zero units are dropped, so anything under a minute prints seconds only, such as
		// "45".
		if (hours > 0) {
			returnme = hours + ":" + minutes + ":" + seconds;
		} else if (minutes > 0) {
			returnme = minutes + ":" + seconds;
		} else {
			returnme = seconds + "";
		}
		return returnme;
	}
}
