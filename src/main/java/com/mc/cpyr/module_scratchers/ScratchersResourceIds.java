/*
 * Holds one resource id, assigned when the class initializes.
 */
package com.mc.cpyr.module_scratchers;

public final class ScratchersResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131099763;
    }
}
