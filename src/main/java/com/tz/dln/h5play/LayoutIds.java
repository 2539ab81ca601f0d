/*
 * Exposes the h5 play layout resource id as a single static constant.
 */
package com.tz.dln.h5play;

public final class LayoutIds {
  public static final int layoutId;

  static {
    layoutId = R.layout.h5_play_layout;
  }
}
