/*
 * Holds two resource id constants that differ by one.
 */
package com.mc.cpyr.lib_camera;

public final class ResourceIds {

  public static final int firstId = 2131230876;
  public static final int secondId = 2131230877;
}
