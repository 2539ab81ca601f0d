/*
 * Holds two string resource ids, assigned in a static initializer, so other classes read them at
 * run time instead of inlining them.
 */
package com.mc.cpyr.module_scratchers;

public final class ScratchersStringIds {
    public static final int firstStringId;
    public static final int secondStringId;

    static {
        firstStringId = 2131886189;
        secondStringId = 2131886255;
    }
}
