package com.mc.cpyr.module_photo;

/** Drawables the photo pages use. */
public final class DrawableIds {
  public static final int tabDivider = R.drawable.photo_tab_divider;
}
