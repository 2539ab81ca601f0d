/*
 * Re-exposes four string resource ids from the R class under constant names of its own.
 */
package com.mc.cpyr.module_photo;

public final class ResourceIds {
  public static final int TITLE_RES_ID = R.string.title;
  public static final int SUBTITLE_RES_ID = R.string.subtitle;
  public static final int HINT_RES_ID = R.string.hint;
  public static final int BUTTON_RES_ID = R.string.button;
}
