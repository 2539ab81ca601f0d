/*
 * Maps fourteen popup version names to one drawable, R.drawable.gpop_popup_icon, so whichever
 * constant a prompt reads, it shows the same icon.
 */
package com.tz.gg.databinding;

/** The popup providers' versions: each is the drawable their prompt shows as its icon. */
public final class AppConstants {
    /**
     * Because all fourteen hold one value, an int taken from here cannot tell the versions apart,
     * and swapping that drawable changes the icon for all of them at once.
     */
    public static final int DEFAULT_VERSION = R.drawable.gpop_popup_icon;
    public static final int POPUP_VERSION = R.drawable.gpop_popup_icon;
    public static final int SCENE_VERSION = R.drawable.gpop_popup_icon;
    public static final int cacheCleanVersion = R.drawable.gpop_popup_icon;
    public static final int VERSION_DEFAULT = R.drawable.gpop_popup_icon;
    public static final int VERSION_SECONDARY = R.drawable.gpop_popup_icon;
    public static final int VERSION_TERTIARY = R.drawable.gpop_popup_icon;
    public static final int PROMO_POPUP_VERSION = R.drawable.gpop_popup_icon;
    public static final int NOTIFY_VERSION = R.drawable.gpop_popup_icon;
    public static final int resultVersion = R.drawable.gpop_popup_icon;
    public static final int stepOneVersion = R.drawable.gpop_popup_icon;
    public static final int themedVersion = R.drawable.gpop_popup_icon;
    public static final int trashCleanVersion = R.drawable.gpop_popup_icon;
    public static final int TYPED_VERSION = R.drawable.gpop_popup_icon;
}
