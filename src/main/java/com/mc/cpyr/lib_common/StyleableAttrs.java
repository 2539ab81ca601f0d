package com.mc.cpyr.lib_common;

/**
 * Styleable attrs of the header views. The tree's res declares no styleable for them: the platform attrs stand in
 * (android:background, android:mode, android:color), so layouts may set them and unset ones fall back to the defaults.
 */
public final class StyleableAttrs {

  public static final int[] commonHeaderToolbar = new int[]{android.R.attr.background, android.R.attr.mode};
  public static final int commonHeaderToolbarBackground = 0;
  public static final int commonHeaderToolbarMode = 1;

  public static final int[] commonUserWalletView = new int[]{android.R.attr.color};
  public static final int commonUserWalletViewColor = 0;
}
