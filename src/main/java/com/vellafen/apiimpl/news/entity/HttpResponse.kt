package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** The news server's answer: an error number and its data. */
open class HttpResponse<T> {
    @SerializedName("errno")
    val errno: Int = -1

    @SerializedName("data")
    val data: T? = null
}

/** The news server's answer whose data holds the list in a wrapper of its own. */
class HttpResponseWarp<T> : HttpResponse<HttpResponseWarp.Wrapper<T>>() {
    class Wrapper<T> {
        @SerializedName("data")
        val data: T? = null
    }
}
