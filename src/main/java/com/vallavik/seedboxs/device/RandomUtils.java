/*
 * Picks a pseudo-random int in a half-open range.
 */
package com.vallavik.seedboxs.device;

public abstract class RandomUtils {
    public static int randomInt(int start, int end) {
        // Example randomInt(1, 4): a value in [0,1) times 3 truncates to 0, 1 or 2, and adding 1
        // gives 1 to 3.
        return (int) (Math.random() * (end - start)) + start;
    }
}
