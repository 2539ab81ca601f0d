/*
 * Two int mode values, zero and three, held as compile-time constants.
 */
package com.tz.gg.databinding;

public class ModeConstants {

    public static final int MODE_NONE = 0;

    public static final int MODE_FLAG = 3;


}
