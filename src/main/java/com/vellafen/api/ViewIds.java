/*
 * View id constants taken from this module's R class, given short names for callers outside it.
 */
package com.vellafen.api;

public final class ViewIds {
  public static final int content = R.id.content;

  public static final int icon = R.id.icon;

  public static final int title = R.id.title;

  public static final int badge = R.id.badge;

  public static final int subtitle = R.id.subtitle;

  public static final int thumbnail = R.id.thumbnail;
}
