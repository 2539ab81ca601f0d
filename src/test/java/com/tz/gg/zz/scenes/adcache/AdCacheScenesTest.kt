/*
 * Tests the ad-cache wait and the RateLimiter behind it. The first test clears the stored entry,
 * checks that waiting passes when there is no timestamp, and checks that it throws once a
 * timestamp is recorded. The second drives two limiters, each with its own key prefix, through
 * their counting rules.
 */
package com.tz.gg.zz.scenes.adcache

import android.app.Application
import com.dn.vi.app.cm.log.Logger
import com.tz.dln.hft.AppHost
import com.tz.gg.pagecache.RateLimiter
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdCacheScenesTest {

    @Before
    fun startApp() {
        AppHost.start()
    }

    @Test
    fun cacheWaitThrowsInsideTheWindowAfterTheSceneRecorded() = runBlocking {
        // the scenes' keys are hidden (""), an entry other parts write as well: start without it
        com.dn.vi.app.repo.kv.KvStore.instance().delete("").blockingGet()
        // With the entry deleted there is no timestamp, so this call returns without throwing.
        AdCacheConfig.waitForCacheExpiry(null)
        val scene = PrimaryScene(Unit)
        assertEquals(50, scene.limiter.config.maxCount)
        assertEquals(60L, scene.limiter.config.windowSeconds) // no online config: the default
        // Recording a timestamp now puts the next wait inside the window.
        AdCacheConfig.timestampCache.updateCacheTimestamp(true)
        val e = assertThrows(AdsException::class.java) { runBlocking { AdCacheConfig.waitForCacheExpiry(null) } }
        // The failure carries code 152 and a message ending in 120000; both are pinned as the code
        // produces them.
        assertEquals(152, e.code)
        assertTrue(e.message!!.endsWith(" 120000"))
    }

    private class Keys(p: String) : RateLimiter.KvStore() {
        override val dailyKey = "$p.day"
        override val countKey = "$p.count"
        override val baseKey = "$p.base"
        override val timeKey = "$p.time"
    }

    private class Limits(override val maxCount: Int, override val windowSeconds: Long) : RateLimiter.ConfigBase() {
        override val keyName = "limit.entry"
    }

    @Test
    fun limiterKeepsTheDailyCountAndTheWindow() = runBlocking {
        // With maxCount 2 and a zero window, the first two checkAllowed calls pass and the third
        // is refused; getTimestamp is true only on its first call.
        val daily = RateLimiter(Limits(2, 0), Keys("a"), Logger.forTag("t"))
        assertTrue(daily.getTimestamp())
        assertTrue(daily.checkAllowed(true))
        assertFalse(daily.getTimestamp())
        assertTrue(daily.checkAllowed(true))
        assertTrue(daily.checkRecentRequests())
        assertFalse(daily.checkAllowed(true))

        // The "b" prefix keeps this limiter's counters apart from the "a" limiter above; after
        // resetCounter(false), the next check is refused and checkRecentRequests is false.
        val windowed = RateLimiter(Limits(50, 60), Keys("b"), Logger.forTag("t"))
        assertTrue(windowed.checkAllowed(false))
        windowed.resetCounter(false)
        assertFalse(windowed.checkAllowed(true))
        assertFalse(windowed.checkRecentRequests())
    }
}
