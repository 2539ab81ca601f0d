/*
 * Holds the two integer layout resource ids that DataBinderMapperImpl recognizes.
 */
package com.tz.gg.kits;

public final class LayoutIds  {
    public final static int mainLayoutId = 2131558552;

    public final static int secondLayoutId = 2131558553;


}
