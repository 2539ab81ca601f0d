/*
 * Exposes drawable resource ids as public static ints, each copied from the R.drawable entry named
 * on its line, so callers reach them without touching the resource class directly.
 */
package com.mc.cpyr.module_magic_camera;

/** Drawables of the magic-camera pages: effect covers, the default face, the level thumbnails and their frames. */
public final class DrawableIds {
  public static final int faceAgeChange = R.drawable.ic_age_change;
  public static final int faceBackChildhood = R.drawable.ic_back_childhood;
  public static final int faceCartoon = R.drawable.ic_cartoon;
  public static final int faceSwapGender = R.drawable.ic_swap_gender;
  public static final int defaultFace = R.drawable.magic_default_face;
  /**
   * Level fields take the number from their drawable's name. Declaration order, such as ages
   * running from 80 down to 50, has no effect because each constant stands alone.
   */
  public static final int childhoodLevel10 = R.drawable.magic_childhood_10;
  public static final int childhoodLevel20 = R.drawable.magic_childhood_20;
  public static final int childhoodLevel30 = R.drawable.magic_childhood_30;
  public static final int cartoonLevel50 = R.drawable.magic_cartoon_50;
  public static final int ageLevel80 = R.drawable.magic_age_80;
  public static final int ageLevel70 = R.drawable.magic_age_70;
  public static final int ageLevel60 = R.drawable.magic_age_60;
  public static final int ageLevel50 = R.drawable.magic_age_50;
  public static final int swapGenderLevel1 = R.drawable.magic_swap_gender_1;
  public static final int swapGenderLevel0 = R.drawable.magic_swap_gender_0;
  /**
   * The processed and default thumbnail backgrounds are separate ids; choosing between them
   * happens outside this class.
   */
  public static final int thumbnailBgProcessed = R.drawable.magic_thumbnail_bg_processed;
  public static final int thumbnailBgDefault = R.drawable.magic_thumbnail_bg_default;
}
