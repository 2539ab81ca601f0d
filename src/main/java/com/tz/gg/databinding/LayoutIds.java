/*
 * Gives short names to ten layout ids: five zz_item card layouts, two gpop_item layouts and three
 * zz_lock layouts.
 */
package com.tz.gg.databinding;

public final class LayoutIds {
    // Resource ids

    public static final int itemCard = R.layout.zz_item_card;

    public static final int itemCoverCard = R.layout.zz_item_cover_card;

    public static final int itemSingleImage = R.layout.zz_item_single_image;

    public static final int itemThreeImages = R.layout.zz_item_three_images;

    public static final int itemTrackedCard = R.layout.zz_item_tracked_card;
    public static final int iconItem = R.layout.gpop_item_icon;
    public static final int titleItem = R.layout.gpop_item_title;
    /**
     * The zz_lock ids cover an empty layout, an empty popup layout and a popup exit layout, as
     * their resource names read.
     */
    public static final int emptyFragment = R.layout.zz_lock_empty;
    public static final int emptyPopupMenu = R.layout.zz_lock_empty_popup;
    public static final int layout_popup_exit = R.layout.zz_lock_popup_exit;
}
