/*
 * Adds the daily payload, typed by T, to PrimaryBase; it stays null when the key is absent.
 */
package com.tz.gg.zz.data.network.model

import com.google.gson.annotations.SerializedName

class DailyValue<T> : PrimaryBase<T>() {
    @SerializedName("daily")
    var daily: T? = null
        private set
}
