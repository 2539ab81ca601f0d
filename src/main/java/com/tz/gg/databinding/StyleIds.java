/*
 * Holds a single compile-time int constant for a default style.
 */
package com.tz.gg.databinding;

public final class StyleIds {
    // Resource ids
    public static final int STYLE_DEFAULT = 2131952200;
}
