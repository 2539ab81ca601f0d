/*
 * Layout resource IDs used as keys and values by DataBinderMapperImpl's lookup tables.
 */
package com.tz.gg.appproxy;

/**
 * 存储布局资源 ID
 */

public final class LayoutIds {

    public static final int LAYOUT_1 = 2131558709;

    public static final int LAYOUT_2 = 2131558738;

    public static final int LAYOUT_3 = 2131558739;

    public static final int LAYOUT_4 = 2131558740;

}
