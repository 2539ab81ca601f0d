/*
 * Holds two index constants, 0 and 1, and a two-element attribute array.
 */
package com.mc.cpyr.lib_camera;

public final class AttrIds {

  public static final int stateOff = 0;
  public static final int stateOn = 1;
  public static final int[] stateAttrs = new int[]{2130969439, 2130969440};
}
