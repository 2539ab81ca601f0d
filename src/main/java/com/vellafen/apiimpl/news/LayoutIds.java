/*
 * Republishes layout resource ids from this package's R class as plain int constants under the
 * names callers use, which lets two names share one layout.
 */
package com.vellafen.apiimpl.news;

public final class LayoutIds {
  public static final int fragment_news_multi = R.layout.fragment_news_multi;

  public static final int fragment_news_list = R.layout.news_list;

  /**
   * Same id as fragment_news_list.
   */
  public static final int newsListLayout = R.layout.news_list;

  public static final int articleItem = R.layout.article_item;

  public static final int imageGrid = R.layout.image_grid;

  public static final int newsCard = R.layout.news_card;

  public static final int newsCompact = R.layout.news_compact;

  public static final int simpleArticle = R.layout.simple_article;
}
