/*
 * Aliases view ids from R.id; most fields repeat the id's own name, while adContainer maps
 * ad_container.
 */
package com.tz.gg.databinding;

public final class ResourceIds {
    // Resource ids

    public static final int title = R.id.title;

    public static final int subtitle = R.id.subtitle;

    public static final int source = R.id.source;

    public static final int footer = R.id.footer;

    public static final int image = R.id.image;

    /**
     * image1, image2 and image3 are ids separate from image, so a lookup by image finds none of
     * the three.
     */
    public static final int image1 = R.id.image1;

    public static final int image2 = R.id.image2;

    public static final int image3 = R.id.image3;

    public static final int adContainer = R.id.ad_container;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemText = R.id.itemText;
    public static final int titleText = R.id.titleText;
    public static final int stateIcon = R.id.stateIcon;
    public static final int progressBar = R.id.progressBar;
    public static final int disableButton = R.id.disableButton;
    public static final int exit_text = R.id.exit_text;
    public static final int fragment_container = R.id.fragment_container;
    /**
     * FRAGMENT_CONTAINER and fragment_container hold the same id, so either name finds the same
     * view.
     */
    public static final int FRAGMENT_CONTAINER = R.id.fragment_container;
}
