/*
 * Holds a single integer color resource id as a compile-time constant.
 */
package com.tz.gg.kits;

public final class ColorIds  {
    public final static int mainColor = 2131099862;


}
