/*
 * Names the drawable ids the mine items use.
 */
package com.vellafen.module.mine;

import net.xandroidqv.ogctssonar.ao.R;

/** The mine items' icons. */
public final class MineIcons {
  public static final int entryIcon = R.drawable.news2_mine_icon;

  public static final int imagePlaceholder = R.drawable.news2_mine_placeholder;

  /**
   * All four type icons and entryIcon point at one drawable, so they look the same.
   */
  public static final int typeOneIcon = R.drawable.news2_mine_icon;

  public static final int typeThreeIcon = R.drawable.news2_mine_icon;

  public static final int typeFourIcon = R.drawable.news2_mine_icon;

  public static final int typeFiveIcon = R.drawable.news2_mine_icon;
}
