package com.mc.cpyr.module_magic_camera;

/** Ids of the views the effect-tile and thumbnail items look up. */
public final class ViewIds {
  public static final int faceTypeAnimation = R.id.magic_face_type_animation;
  public static final int thumbnailImage = R.id.magic_thumbnail_image;
  public static final int thumbnailText = R.id.magic_thumbnail_text;
}
