/*
 * Exposes the container and button view resource ids as static constants.
 */
package com.tz.dln.h5play;

public final class ViewIds {
  public static final int containerId;
  public static final int buttonId;

  static {
    containerId = R.id.fl_container;
    buttonId = R.id.fun_id;
  }
}
