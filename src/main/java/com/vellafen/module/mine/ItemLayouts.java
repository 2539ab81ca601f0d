/*
 * Gives the three mine item layout resource ids short constant names for callers.
 */
package com.vellafen.module.mine;

import net.xandroidqv.ogctssonar.ao.R;

/** The mine items' layouts. */
public final class ItemLayouts {
  public static final int iconItem = R.layout.icon_item;

  public static final int imageItem = R.layout.image_item;

  public static final int lottieItem = R.layout.lottie_item;
}
