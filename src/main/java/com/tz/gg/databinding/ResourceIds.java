package com.tz.gg.databinding;

public final class ResourceIds {
    // Resource ids

    public static final int itemIcon = R.id.itemIcon;

    public static final int itemText = R.id.itemText;

    public static final int titleText = R.id.titleText;

    public static final int stateIcon = R.id.stateIcon;

    public static final int progressBar = R.id.progressBar;
}
