/*
 * Republishes the tab text colour resource id as a constant.
 */
package com.vellafen.apiimpl.news;

public final class NewsColors {
  public static final int tabText = R.color.vnews_tab_text;
}
