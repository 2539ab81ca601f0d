/*
 * Ties a BaseScene to the primary limit by supplying the same key-set and config classes that
 * AdCacheConfig's primary limiter uses, plus its own logger.
 */
package com.tz.gg.zz.scenes.adcache

class PrimaryScene(data: Any) : com.tz.gg.zz.scenes.base.BaseScene(data) {

    override fun createConfig(): com.tz.gg.pagecache.RateLimiter.Store =
        AdCacheConfig.PrimaryKeys()

    override fun createSourceConfig(): com.tz.gg.pagecache.RateLimiter.Config =
        AdCacheConfig.PrimaryConfig()

    override fun createLoader(): com.dn.vi.app.cm.log.Logger.Printer =
        com.dn.vi.app.cm.log.Logger.create(app.strings.StringDecoderB.decode(byteArrayOf(), 117))
}
