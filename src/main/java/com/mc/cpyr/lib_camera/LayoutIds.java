package com.mc.cpyr.lib_camera;

public final class LayoutIds {
  public static final int cameraItem = R.layout.camera_item;
  public static final int shapeImage = R.layout.image_camera_item;
  public static final int loading = R.layout.loading;
}
