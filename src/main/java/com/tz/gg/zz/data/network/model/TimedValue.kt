/*
 * Dated entry carrying a single value of type T, read-only outside; it stays null when absent.
 */
package com.tz.gg.zz.data.network.model

import com.google.gson.annotations.SerializedName

class TimedValue<T> : DatedItem() {
    @SerializedName("value")
    var value: T? = null
        private set
}
