package org.beldevia.lib.random;

public class Random {
	public static java.util.Random random = new java.util.Random(System.currentTimeMillis());

	/**
	 * Generates random integers using a min/max range
	 */
	public static int nextInt(int min, int max) {
		if (max < min) return -1;
		if (min == max) return min;
		// Max is exclusive: nextInt(3, 5) returns 3 or 4, never 5.
		return random.nextInt(max - min) + min;
	}
}
