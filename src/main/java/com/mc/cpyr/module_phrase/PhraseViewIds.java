/*
 * Copies the phrase module's view ids out of R.id into static final int constants, so that code
 * can look up the page's views by these names from one class.
 */
package com.mc.cpyr.module_phrase;

public final class PhraseViewIds {
    public static final int headerToolbar = R.id.header_toolbar;
    public static final int scrollView = R.id.scroll_view;
    public static final int phraseRecommend = R.id.phrase_recommend;
    public static final int phraseBanner = R.id.phrase_banner;
    public static final int imageView = R.id.image_view;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int bottomText = R.id.bottom_text;
    public static final int categoryRecycler = R.id.category_recycler;
    public static final int phraseRecycler = R.id.phrase_recycler;
    public static final int phrase = R.id.phrase;
    public static final int frameContainer = R.id.frame_container;
    public static final int titleText = R.id.title_text;
    /**
     * A separate id from subtitleText, read from R.id.subtitle_text2.
     */
    public static final int subtitleText2 = R.id.subtitle_text2;
}
