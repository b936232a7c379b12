package org.beldevia.lib.comparators;

import java.util.Comparator;

/*
 * NOTE:
 *
 * > Default Java collation order will put all of those
 *   digits that start with zero or one _before_ those that
 *   begin with nine.
 * > All int values below 100 are placed before any int values
 *   at or above 100, because ints with three digits are in the 100-999 range.
 * > So something like:          "20", "15", "10", "125", "100"
 *   ...will sort to be:        "10", "100",  "125", "15", "20"
 *
 */

public class ComparatorIntegerStrings
implements Comparator<String> {

    /**
     * Compares numeric values, so "20", "15", "10", "125", "100" sort to "10", "15", "20", "100",
     * "125".
     */
    public int compare(String a, String b) {

        // A null or non-numeric string throws NumberFormatException.
        int numberA = Integer.valueOf(a);
        int numberB = Integer.valueOf(b);

        if (numberA == numberB) {
            return 0;
        }
        if (numberA > numberB) {
            return 1;
        }

        return -1;
    }

}
