package com.tz.gg.ads.baidu.api

/** A Baidu content-ad request that failed: the SDK's message and code. */
class BaiduAdException(message: String) : Exception(message)
