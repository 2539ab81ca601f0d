/*
 * Four public int constants, each named after its own value.
 */
package com.tz.gg.appproxy;

public class LayoutTypes {
    public static final int TYPE_0 = 0;
    public static final int TYPE_4 = 4;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;

}
