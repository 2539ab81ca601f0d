package com.mc.cpyr.lib_camera;

public final class ResIds {
  public static final int container = R.id.container;
  public static final int icon = R.id.icon;
  public static final int image = R.id.image;
  public static final int label = R.id.label;
  public static final int subtitle = R.id.subtitle;
  public static final int title = R.id.title;
  public static final int badge = R.id.badge;
  public static final int logo = R.id.logo;
  public static final int loader = R.id.loader;
  public static final int statusTitle = R.id.status_title;
  public static final int statusMessage = R.id.status_message;
  public static final int retryButton = R.id.retry_button;
  public static final int cancelButton = R.id.cancel_button;
}
