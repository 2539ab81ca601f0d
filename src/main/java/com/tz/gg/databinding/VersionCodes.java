package com.tz.gg.databinding;

/** Versions (prompt icons) of the cache-clean and free-space providers. */
public final class VersionCodes {
    public static final int CACHE_CLEAN = R.drawable.gpop_popup_icon;
    public static final int FREE_SPACE = R.drawable.gpop_popup_icon;
}
