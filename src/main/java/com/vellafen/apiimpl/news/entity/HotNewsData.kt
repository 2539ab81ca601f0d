package com.vellafen.apiimpl.news.entity

import com.vellafen.api.common.core.model.HotNewsItem

/** What the hot-news widget shows: the typed keyword, the hot items and how many rows show. */
class HotNewsData {
    @Volatile
    var keyword: String = ""
        private set

    @Volatile
    var items: List<HotNewsItem>? = null
        private set

    @Volatile
    var itemLimit: Int = 0
        private set

    fun storeKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun storeItems(items: List<HotNewsItem>?) {
        this.items = items
    }

    fun storeCount(count: Int) {
        itemLimit = count
    }

    fun itemList(): List<HotNewsItem>? = items
}
