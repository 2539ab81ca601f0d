/*
 * Base model that parses primary into a private string, which only this class can read.
 */
package com.tz.gg.zz.data.network.model

import com.google.gson.annotations.SerializedName

open class PrimaryBase<T> {
    @SerializedName("primary")
    private var primary: String = ""
}
