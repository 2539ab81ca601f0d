package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** An article of the news server. */
class News {
    @SerializedName("t")
    val title: String? = null

    @SerializedName("f")
    val from: String? = null

    @SerializedName("p")
    val timestamp: String? = null

    @SerializedName("i")
    val imageUrls: List<String>? = null

    @SerializedName("u")
    val url: String? = null
}

/** A channel of the news server; only available ones are shown. */
class NewsCate {
    @SerializedName("name")
    val name: String = ""

    @SerializedName("c")
    val c: String = ""

    @SerializedName("available")
    val available: Boolean = false
}
