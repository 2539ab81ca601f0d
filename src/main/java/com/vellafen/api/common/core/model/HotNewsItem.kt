package com.vellafen.api.common.core.model

/** One row of the hot-news widget: a hot word. */
class HotNewsItem(val title: String)
