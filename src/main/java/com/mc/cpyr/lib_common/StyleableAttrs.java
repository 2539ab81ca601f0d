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

  public static final int[] CountDownCloseView = R.styleable.CountDownCloseView;
  public static final int CountDownCloseView_seconds = R.styleable.CountDownCloseView_cpyrSeconds;

  public static final int[] MySelfGoldView = R.styleable.MySelfGoldView;
  public static final int MySelfGoldView_color = R.styleable.MySelfGoldView_cpyrGoldColor;

  // CashProgressLayout's mode
  public static final int[] attrs = R.styleable.CashProgressLayout;
  public static final int modeIndex = R.styleable.CashProgressLayout_cpyrMode;
}
