/*
 * The pipe module's top and bottom container view ids, copied from R.
 */
package com.tz.gg.pipe;

public final class Ids {
    public final static int topContainer = R.id.top_container;

    public final static int bottomContainer = R.id.bottom_container;
}
