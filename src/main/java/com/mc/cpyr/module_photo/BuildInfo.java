/*
 * Holds one compile-time int constant, which Java inlines into any code that reads it.
 */
package com.mc.cpyr.module_photo;

public class BuildInfo {

  public static final int VERSION = 1;
}
