package com.vellafen.apiimpl.news.entity

import com.vellafen.api.ad.host.AdBinder
import com.vellafen.api.ad.view.AdViewSpec

/** An ad placeholder in the news list: its ad unit, its view template, and the ad once bound. */
class NewsItem(val adKey: String, val adParams: AdViewSpec) {
    var adBinder: AdBinder? = null
}
