/*
 * Republishes the magic-camera module's layout resource ids as public static ints, one per layout,
 * so pages, dialogs, panels and list items can be inflated through short field names. Every value
 * is read straight from R.layout, with no logic.
 */
package com.mc.cpyr.module_magic_camera;

/**
 * Final and holding only static fields, so it works purely as a namespace.
 */
public final class LayoutIds {
  public static final int cameraItem = R.layout.magic_camera_item;
  public static final int controlPanel = R.layout.magic_camera_control_panel;
  public static final int cardPanel = R.layout.magic_camera_card_panel;
  public static final int detailPanel = R.layout.magic_camera_detail_panel;
  public static final int mainActivity = R.layout.magic_camera_main_activity;
  public static final int toolbarLayout = R.layout.magic_camera_toolbar_layout;
  public static final int scrollPage = R.layout.magic_camera_scroll_page;
  public static final int effect = R.layout.magic_camera_effect;
  /**
   * Suffixed names such as toolbar2 and fragment2 follow their layout files' names as they stand.
   */
  public static final int toolbar2 = R.layout.magic_camera_toolbar2;
  public static final int dialog = R.layout.magic_camera_dialog;
  public static final int sheet = R.layout.magic_camera_sheet;
  public static final int panel = R.layout.magic_camera_panel;
  public static final int itemFaceType = R.layout.magic_item_face_type;
  public static final int itemThumbnail = R.layout.magic_item_thumbnail;
  public static final int mainTabs = R.layout.magic_main_tabs;
  public static final int fragment2 = R.layout.magic_camera_fragment2;
  public static final int faceDialog = R.layout.magic_face_dialog;
  public static final int dialogMagicResult = R.layout.magic_dialog_result;
}
