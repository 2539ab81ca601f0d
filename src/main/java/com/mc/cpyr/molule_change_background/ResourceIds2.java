package com.mc.cpyr.molule_change_background;

/** The album popup's animation style. */
public final class ResourceIds2 {
  public static final int popupAnimationStyle = R.style.chbg_popupAnimationStyle;
}
