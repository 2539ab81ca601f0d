package com.tz.gg.databinding;

/** Ids of views that the feed looks up. */
public final class ResourceIds {
    public static final int adContainer = R.id.ad_container;
}
