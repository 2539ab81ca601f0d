package com.tz.gg.zz.scenes.base

import com.dn.vi.app.cm.log.Logger
import com.tz.gg.pagecache.RateLimiter

/** A scene whose showing is rate-limited: subclasses give the limiter's keys, limits and logger. */
abstract class BaseScene(val data: Any) {

    abstract fun createConfig(): RateLimiter.Store

    abstract fun createSourceConfig(): RateLimiter.Config

    abstract fun createLoader(): Logger.Printer

    val limiter: RateLimiter by lazy { RateLimiter(createSourceConfig(), createConfig(), createLoader()) }
}
