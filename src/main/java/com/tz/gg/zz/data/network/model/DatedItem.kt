/*
 * Base for dated entries: reads date into a private field that subclasses cannot reach.
 */
package com.tz.gg.zz.data.network.model

import com.google.gson.annotations.SerializedName

open class DatedItem {
    @SerializedName("date")
    private var date: String = ""
}
