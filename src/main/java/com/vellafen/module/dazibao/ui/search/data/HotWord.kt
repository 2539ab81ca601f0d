/*
 * Gson model of one hot search entry; only its keyword is public.
 */
package com.vellafen.module.dazibao.ui.search.data

import com.google.gson.annotations.SerializedName

class HotWord {

    @SerializedName("searches")
    private val searches: Long = 0

    @SerializedName("keyword")
    val keyword: String = ""

}
