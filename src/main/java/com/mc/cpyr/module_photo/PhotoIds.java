package com.mc.cpyr.module_photo;

/** View ids the photo pages look up. */
public final class PhotoIds {
  public static final int fragmentContainer = R.id.fragmentContainer;
  public static final int photoImage = R.id.photoImage;
}
