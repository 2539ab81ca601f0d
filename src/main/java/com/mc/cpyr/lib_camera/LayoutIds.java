/*
 * Gathers the module's layout resource ids under short names. Each field holds the same value as
 * the R.layout entry it copies, so either can be passed to an inflater. Field names differ from
 * file names, as shapeImage for image_camera_item.
 */
package com.mc.cpyr.lib_camera;

public final class LayoutIds {
  public static final int cameraItem = R.layout.camera_item;
  public static final int shapeImage = R.layout.image_camera_item;
  public static final int loading = R.layout.loading;
  public static final int cardItem = R.layout.cpyr_camera_card_item;
  public static final int imageItem = R.layout.cpyr_camera_image_item;
  public static final int itemPhoto = R.layout.cpyr_camera_item_photo;
  public static final int itemWallpaper = R.layout.cpyr_camera_item_wallpaper;
  public static final int photoItem = R.layout.cpyr_camera_photo_item;
  public static final int previewProgressBtn = R.layout.cpyr_camera_preview_progress_btn;
  public static final int fingerGuideLayout = R.layout.cpyr_camera_finger_guide;
}
