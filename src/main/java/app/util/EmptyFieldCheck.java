/*
 * Provides two static int-array helpers: a capacity rounding used when arrays grow and a binary
 * search limited to the used part of an array.
 */
package app.util;

import java.util.Arrays;

/**
 * Array helpers for SparseMap.
 */
public final class EmptyFieldCheck {

    /**
     * The smallest capacity of at least need whose int array (4 bytes each plus a 12-byte header)
     * fills a power-of-two block: 1, 13, 29, 61, ...
     */
    public static int idealIntArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            // Worked example: need 6 gives 24 > 20 at i=5 but 24 <= 52 at i=6, so 13 is returned;
            // need 0 or less returns 1.
            if (need * 4 <= (1 << i) - 12) {
                return ((1 << i) - 12) / 4;
            }
        }
        // When no block up to i = 31 fits, need is returned unchanged.
        return need;
    }

    /**
     * Searches array[0..size); a miss gives ~insertionPoint.
     */
    public static int binarySearch(int[] array, int size, int value) {
        // array[0..size) must be sorted ascending; with duplicates, any one matching index may be
        // returned.
        return Arrays.binarySearch(array, 0, size, value);
    }
}
