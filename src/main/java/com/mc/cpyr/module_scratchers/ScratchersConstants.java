/*
 * Holds two int constants, 0 and 10, assigned in a static initializer.
 */
package com.mc.cpyr.module_scratchers;

public class ScratchersConstants {
    public static final int zeroValue;
    public static final int tenValue;

    static {
        zeroValue = 0;
        tenValue = 10;
    }
}
