/*
 * Re-exports sixteen layout resource ids from R.layout as static int constants under shorter
 * names, so code in this module can reach a layout through LayoutIds instead of the generated R
 * class. Each constant simply equals the R.layout field it is assigned from, and nothing here
 * inflates anything.
 */
package com.mc.cpyr.molule_change_background;

public final class LayoutIds {
  public static final int fragment = R.layout.change_background_fragment;
  public static final int item = R.layout.change_background_item;
  public static final int header = R.layout.change_background_header;
  public static final int footer = R.layout.change_background_footer;
  public static final int dialog = R.layout.change_background_dialog;
  public static final int toolbar = R.layout.change_background_toolbar;
  public static final int listItem = R.layout.change_background_list_item;
  public static final int page = R.layout.change_background_page;
  public static final int card = R.layout.change_background_card;
  public static final int sheet = R.layout.change_background_sheet;
  public static final int banner = R.layout.change_background_banner;
  /**
   * The last five constants come from chbg_-prefixed layouts, unlike the eleven change_background_
   * layouts above.
   */
  public static final int itemBackground = R.layout.chbg_item_background;
  public static final int item_background_category = R.layout.chbg_item_background_category;
  public static final int item_background_image = R.layout.chbg_item_background_image;
  public static final int item_background_ad = R.layout.chbg_item_background_ad;
  public static final int popup_background = R.layout.chbg_popup_background;
}
