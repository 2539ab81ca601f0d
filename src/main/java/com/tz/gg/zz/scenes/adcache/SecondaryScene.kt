/*
 * Ties a BaseScene to the retry limit by supplying the same key-set and config classes that
 * AdCacheConfig's retry limiter uses, plus its own logger.
 */
package com.tz.gg.zz.scenes.adcache

class SecondaryScene(data: Any) : com.tz.gg.zz.scenes.base.BaseScene(data) {

    override fun createConfig(): com.tz.gg.pagecache.RateLimiter.Store =
        AdCacheConfig.RetryKeys()

    override fun createSourceConfig(): com.tz.gg.pagecache.RateLimiter.Config =
        AdCacheConfig.RetryConfig()

    override fun createLoader(): com.dn.vi.app.cm.log.Logger.Printer =
        com.dn.vi.app.cm.log.Logger.create(app.strings.StringDecoderA.decode(byteArrayOf(), 215))
}
