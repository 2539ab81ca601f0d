/*
 * Passes an AnalyticsCallback through unchanged as an AdCallbacks.ActionCallback.
 */
package com.tz.gg.databinding

class RequestResultAdapter {
    fun adapt(callback: AnalyticsCallback): AdCallbacks.ActionCallback {
        return callback
    }
}
