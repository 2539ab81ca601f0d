package com.tz.gg.databinding;

public final class LayoutIds {
    // Resource ids

    public static final int iconItem = R.layout.gpop_item_icon;

    public static final int titleItem = R.layout.gpop_item_title;
}
