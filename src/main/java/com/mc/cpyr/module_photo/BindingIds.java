/*
 * Layout resource ids for the photo module, gathered under one class; the last four are second
 * names for entries above.
 */
package com.mc.cpyr.module_photo;

public final class BindingIds {
  public static final int photo_item = R.layout.photo_item;
  public static final int photo_card = R.layout.photo_card;
  public static final int photo_face = R.layout.photo_face;
  public static final int photo_header = R.layout.photo_header;
  public static final int photo_list = R.layout.photo_list;
  public static final int photo_preview = R.layout.photo_preview;
  public static final int photo_loading = R.layout.photo_loading;
  public static final int photo_gallery = R.layout.photo_gallery;
  public static final int photo_picture = R.layout.photo_picture;
  /**
   * Aliases hold the same int as their target, so a check against either name matches the same
   * layout.
   */
  public static final int cameraPreviewLayout = photo_preview;
  public static final int galleryLayout = photo_gallery;
  public static final int resultPictureLayout = photo_picture;
  public static final int photoItemLayout = photo_item;
}
