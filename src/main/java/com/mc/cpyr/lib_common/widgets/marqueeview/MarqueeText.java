/*
 * Lets any implementing type expose its text as a CharSequence, so callers can read it the same
 * way whatever the concrete type.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview;

public interface MarqueeText {

    CharSequence getText();

}
