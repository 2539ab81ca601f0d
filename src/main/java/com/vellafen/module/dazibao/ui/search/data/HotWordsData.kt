/*
 * Gson model of the topwords list, which stays null when absent.
 */
package com.vellafen.module.dazibao.ui.search.data

import com.google.gson.annotations.SerializedName

class HotWordsData {
    @SerializedName("topwords")
    val topWords: List<HotWord>? = null
}
