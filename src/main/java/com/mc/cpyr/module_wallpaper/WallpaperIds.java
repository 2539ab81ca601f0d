/*
 * Gathers the layout ids for six wallpaper pages, the tab item and the wallpaper info popup as
 * constants, so other code reaches these R.layout ids through one class.
 */
package com.mc.cpyr.module_wallpaper;

public final class WallpaperIds {
  public static final int firstLayout = R.layout.wallpaper_first_layout;
  public static final int secondLayout = R.layout.wallpaper_second_layout;
  public static final int thirdLayout = R.layout.wallpaper_third_layout;
  public static final int fourthLayout = R.layout.wallpaper_fourth_layout;
  public static final int fifthLayout = R.layout.wallpaper_fifth_layout;
  public static final int sixthLayout = R.layout.wallpaper_sixth_layout;
  public static final int tabLayoutId = R.layout.wall_tab;
  public static final int popup_wallpaper_info = R.layout.popup_wallpaper_info;
}
