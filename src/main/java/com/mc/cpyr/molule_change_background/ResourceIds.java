/*
 * Four int ids set in a static block, so callers read them at run time instead of inlining the
 * numbers.
 */
package com.mc.cpyr.molule_change_background;

public final class ResourceIds {
  public static final int firstResId;

  public static final int secondResId;

  public static final int thirdResId;

  public static final int fourthResId;

  static {
    firstResId = 2131230874;

    secondResId = 2131230879;

    thirdResId = 2131230880;

    fourthResId = 2131230881;
  }
}
