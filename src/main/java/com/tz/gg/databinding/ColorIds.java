/*
 * Two compile-time int constants; callers inline them, so changing one means recompiling its
 * users.
 */
package com.tz.gg.databinding;

public final class ColorIds {
    // Resource ids

    public static final int COLOR_FIRST = 2131099659;

    public static final int COLOR_SECOND = 2131099870;
}
