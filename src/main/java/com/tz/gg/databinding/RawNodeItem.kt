package com.tz.gg.databinding

/** The feed's raw items as the server sends them. */
typealias RawNodeItem = NewsItem
