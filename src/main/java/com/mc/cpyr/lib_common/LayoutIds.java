/*
 * Gives this module's layout resource ids short constant names, so callers refer to layouts
 * through these fields instead of the longer resource names.
 */
package com.mc.cpyr.lib_common;

/**
 * Only static fields, each holding a layout id copied from R.
 */
public final class LayoutIds {
  /**
   * Twenty-seven numbered entries, layout0 to layout26, where each layoutN holds
   * lib_common_layout_N with the same N; adding a layout means continuing both numbers together.
   */
  public static final int layout0 = R.layout.lib_common_layout_0;
  public static final int layout1 = R.layout.lib_common_layout_1;
  public static final int layout2 = R.layout.lib_common_layout_2;
  public static final int layout3 = R.layout.lib_common_layout_3;
  public static final int layout4 = R.layout.lib_common_layout_4;
  public static final int layout5 = R.layout.lib_common_layout_5;
  public static final int layout6 = R.layout.lib_common_layout_6;
  public static final int layout7 = R.layout.lib_common_layout_7;
  public static final int layout8 = R.layout.lib_common_layout_8;
  public static final int layout9 = R.layout.lib_common_layout_9;
  public static final int layout10 = R.layout.lib_common_layout_10;
  public static final int layout11 = R.layout.lib_common_layout_11;
  public static final int layout12 = R.layout.lib_common_layout_12;
  public static final int layout13 = R.layout.lib_common_layout_13;
  public static final int layout14 = R.layout.lib_common_layout_14;
  public static final int layout15 = R.layout.lib_common_layout_15;
  public static final int layout16 = R.layout.lib_common_layout_16;
  public static final int layout17 = R.layout.lib_common_layout_17;
  public static final int layout18 = R.layout.lib_common_layout_18;
  public static final int layout19 = R.layout.lib_common_layout_19;
  public static final int layout20 = R.layout.lib_common_layout_20;
  public static final int layout21 = R.layout.lib_common_layout_21;
  public static final int layout22 = R.layout.lib_common_layout_22;
  public static final int layout23 = R.layout.lib_common_layout_23;
  public static final int layout24 = R.layout.lib_common_layout_24;
  public static final int layout25 = R.layout.lib_common_layout_25;
  public static final int layout26 = R.layout.lib_common_layout_26;
  /**
   * The remaining seven entries give the cpyr_ layouts descriptive names instead of numbers.
   */
  public static final int commonHeaderToolbar = R.layout.cpyr_common_header_toolbar;
  public static final int commonUserWalletView = R.layout.cpyr_common_user_wallet_view;
  public static final int cash_progress = R.layout.cpyr_cash_progress;
  public static final int gameHeaderView = R.layout.cpyr_game_header_view;
  public static final int view_count_down_close = R.layout.cpyr_view_count_down_close;
  public static final int view_myself_gold = R.layout.cpyr_view_myself_gold;
  public static final int suspenseMoneyView = R.layout.cpyr_suspense_money_view;
}
