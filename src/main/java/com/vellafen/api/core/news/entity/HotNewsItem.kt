package com.vellafen.api.core.news.entity

/** Other name of the widget's item. */
typealias HotNewsItem = com.vellafen.api.common.core.model.HotNewsItem
