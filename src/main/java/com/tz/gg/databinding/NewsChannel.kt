/*
 * Gson-mapped news channel whose status is private and can be read only through isOk.
 */
package com.tz.gg.databinding

import com.google.gson.annotations.SerializedName

data class NewsChannel(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("c")
    val code: String = "",
    @SerializedName("status")
    private val status: String = ""
) {

    /**
     * Uses Kotlin String equality, so the match is exact and case-sensitive.
     */
    fun isOk(): Boolean = status == e.b.a.a.a.b.a(byteArrayOf(), 24)
}
