/*
 * Re-exports eleven view ids from R.id under the same names. Each constant equals its R.id field,
 * so if no layout in the module declares one of these ids any more, this class stops compiling.
 */
package com.mc.cpyr.molule_change_background;

/** The view ids the change-background adapters, popup and share dialog look up. */
public final class ViewIds {
  public static final int backgroundImage = R.id.backgroundImage;
  public static final int loadingView = R.id.loadingView;
  public static final int selectedView = R.id.selectedView;
  public static final int iv_avatar = R.id.iv_avatar;
  public static final int iv_big = R.id.iv_big;
  public static final int tv_title = R.id.tv_title;
  public static final int tv_desc = R.id.tv_desc;
  public static final int iv_bg = R.id.iv_bg;
  public static final int ad_container = R.id.ad_container;
  public static final int recycler_view = R.id.recycler_view;
  public static final int shareImage = R.id.shareImage;
}
