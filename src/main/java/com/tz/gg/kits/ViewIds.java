/*
 * Holds view ids from the kits module's R class under plain constant names, each field copying one
 * R.id value.
 */
package com.tz.gg.kits;

public final class ViewIds {
    public final static int appIcon = R.id.app_icon;

    public final static int packageName = R.id.package_name;

    public final static int titleView = R.id.title_view;

    public final static int divider = R.id.divider;

    public final static int viewPager = R.id.view_pager;

    public final static int bottomNavigation = R.id.bottom_navigation;


}
