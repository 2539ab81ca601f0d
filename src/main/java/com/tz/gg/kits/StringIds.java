/*
 * Holds a single integer string resource id as a compile-time constant.
 */
package com.tz.gg.kits;

public final class StringIds  {
    public final static int appName = 2131886303;


}
