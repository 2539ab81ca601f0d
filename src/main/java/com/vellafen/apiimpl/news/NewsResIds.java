/*
 * Republishes the content and ad container view ids as constants.
 */
package com.vellafen.apiimpl.news;

public final class NewsResIds {
  public static final int contentView = R.id.news_content;

  public static final int adContainer = R.id.ad_container;
}
