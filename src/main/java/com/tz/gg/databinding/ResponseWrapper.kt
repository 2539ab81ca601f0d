/*
 * Gson envelope whose res field holds the payload as body, which callers can read but only
 * deserialization sets.
 */
package com.tz.gg.databinding

import com.google.gson.annotations.SerializedName

class ResponseWrapper<T> {
    @SerializedName("version")
    private var version = ""

    @SerializedName("res")
    var body: T? = null
        private set
}
