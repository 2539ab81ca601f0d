/*
 * Groups two compile-time int constants whose values differ by exactly one.
 */
package com.tz.gg.databinding;

public final class AttrIds {
    // Resource ids

    public static final int ATTR_FIRST = 2130772008;

    public static final int ATTR_SECOND = 2130772009;
}
