/*
 * Layout resource ids that the data-binding mapper keys its lookups on.
 */
package com.vellafen.api;

public final class LayoutIds {
  public static final int container = R.layout.container;

  public static final int item = R.layout.item;
}
