/*
 * Dated min, max and avg values of type T, filled by Gson; max and min are readable outside, while
 * avg stays private.
 */
package com.tz.gg.zz.data.network.model

import com.google.gson.annotations.SerializedName

open class MinMax<T> : DatedItem() {
    @SerializedName("max")
    var max: T? = null
        private set

    @SerializedName("min")
    var min: T? = null
        private set

    @SerializedName("avg")
    private var avg: T? = null
}
