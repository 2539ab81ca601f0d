/*
 * Int drawable ids for the full guide picture and the simple one, read from R.
 */
package com.vellafen.module.dazibao;

import net.xandroidqv.ogctssonar.ao.R;

/** The guides' pictures. */
public final class GuideImages {
  public static final int fullGuide = R.drawable.news2_guide_full;

  public static final int simpleGuide = R.drawable.news2_guide_simple;
}
