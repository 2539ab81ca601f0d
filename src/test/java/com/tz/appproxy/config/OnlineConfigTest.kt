/*
 * Exercises OnlineConfig's signed config fetch, its cache age rule and ConfigRefreshTask's rate
 * limit against a StandInServer that checks request signatures. Failures are observed through an
 * EventTracker registered with EventDispatcher before each test, which records each event's
 * params. Because OnlineConfig builds its HTTP client once, the first test's port is kept in a
 * system property and every later test restarts its server on that port. idleUntil pumps the main
 * looper until a condition holds or ten seconds pass, then asserts the condition.
 */
package com.tz.appproxy.config

import android.app.Application
import android.os.Looper
import androidx.work.WorkManager
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.http.HttpClientFactory
import com.dn.vi.app.repo.kv.KvStore
import com.tz.dln.hft.AppHost
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.pipe.EventTracker
import android.content.SharedPreferences
import java.io.File
import java.util.concurrent.TimeUnit
import java.time.Duration
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import retrofit2.HttpException
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlineConfigTest {

    companion object {
        /**
         * The name of a system property that outlives each test in the JVM and carries the first
         * server's port to later tests.
         */
        const val PORT = "test.config.port"
    }

    private lateinit var server: StandInServer
    private val events = mutableListOf<Map<String, String>>()

    @Before
    fun start() {
        AppHost.start()
        // OnlineConfig makes its client once: every test serves on the port the first one got
        server = StandInServer.start(System.getProperty(PORT)?.toInt() ?: 0, File("stubs/standin/data"))
        System.setProperty(PORT, server.url().substringAfterLast(':').trimEnd('/'))
        System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
        EventDispatcher.addListener(object : EventTracker {
            override fun track(eventName: String) {}
            override fun trackWithParams(eventName: String, params: Map<String, String>) {
                // Only parameterised events are kept; their params are what the assertions search
                // for the HTTP code.
                events.add(params)
            }
        })
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each time, then fails the test if
     * the condition still does not hold.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun updateSendsASignedRequestTheServerAcceptsAndStopsOnTheHiddenCipher() {
        // Captured before the update so the test can check that a failed fetch leaves the same
        // config object in place.
        val before = OnlineConfig.configLiveData.value
        OnlineConfig.update(true)
        // the client's error path: lastUpdateTime is posted and the error is reported with its HTTP code
        idleUntil { events.isNotEmpty() }
        // the server checked the request and could not encrypt its answer: the cipher's name is hidden ("")
        assertTrue(events.any { it.values.contains("500") })
        assertSame(before, OnlineConfig.configLiveData.value)
        assertNotNull(OnlineConfig.lastUpdateTime.value)
        // Repeats the request directly to read the server's answer, which the update path only
        // reports as an event.
        val error = runCatching {
            OnlineConfig.apiService.fetchAppConfig(ParamSigner.sign(ParamSigner.buildExtendedParams())).blockingFirst()
        }.exceptionOrNull() as HttpException
        assertEquals(500, error.code())
        // The error body names the exception the server hit while encrypting its answer.
        assertTrue(error.response()!!.errorBody()!!.string().contains("NoSuchAlgorithmException"))
    }

    @Test
    fun aTamperedSignatureIsRefusedAndTheCounterGoesTheSameWay() {
        val value = ParamSigner.sign(ParamSigner.buildBaseParams())
        // The signed value is Base64 text; decoding it gives the string whose last character is
        // changed.
        val text = value.decodeBase64()!!.utf8()
        val last = text.last()
        // Swapping the last character between '0' and '1' always changes it: '0' becomes '1', and
        // anything else, such as '7', becomes '0'.
        val tampered = (text.dropLast(1) + (if (last == '0') '1' else '0')).encodeUtf8().base64Url()
        val refused = runCatching { OnlineConfig.apiService.fetchAppConfig(tampered).blockingFirst() }
            .exceptionOrNull() as HttpException
        // 400 means the server refused the changed signature.
        assertEquals(400, refused.code())
        // The untampered value passes the signature check on the counter endpoint and then fails
        // with 500, the same way the config fetch does.
        val counter = runCatching { OnlineConfig.apiService.fetchActive(value).blockingFirst() }
            .exceptionOrNull() as HttpException
        assertEquals(500, counter.code())
    }

    @Test
    fun aCacheYoungerThan45MinutesIsUsedAnOlderOneIsFetchedAgain() {
        // The result is the KvStore key whose entry and "#time" companion the test writes below.
        val key = e.b.a.a.a.b.a(byteArrayOf(), 1)
        // the entry's time, in the shared store's own preferences
        val prefs = KvStore::class.java.getDeclaredField("prefs").apply { isAccessible = true }
            .get(KvStore.instance()) as SharedPreferences
        KvStore.instance().put(key, "{\"params\":{\"k\":\"v\"}}").blockingGet()
        // 46 minutes is past the 45-minute limit, so the cached params must be ignored and a fetch
        // attempted.
        prefs.edit().putLong("$key#time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(46)).commit()
        OnlineConfig.update(false)
        idleUntil { events.isNotEmpty() }
        assertEquals(null, OnlineConfig.configMap?.get("k"))

        // 44 minutes is within the limit, so the cached "k" → "v" must be used.
        prefs.edit().putLong("$key#time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(44)).commit()
        events.clear()
        OnlineConfig.update(false)
        idleUntil { OnlineConfig.configMap?.get("k") == "v" }
        // No event means no failed fetch was reported, so the cache answered.
        assertTrue(events.isEmpty())
    }

    @Test
    fun refreshTaskEnqueuesTheUpdateAtMostEvery15Minutes() {
        val task = ConfigRefreshTask()
        val ids = mutableSetOf<Any>()
        // Adds the ids of all work ever enqueued under the OlCfgUpdateWork tag to a set and
        // returns its size, so finished work still counts.
        val enqueued = {
            WorkManager.getInstance(AppContextHolder.getContext())
                .getWorkInfosByTag(OlCfgUpdateWork::class.java.name).get().forEach { ids.add(it.id) }
            ids.size
        }
        val before = enqueued()
        task.run()
        assertEquals(before + 1, enqueued())
        // 14 minutes after the first run, a second run must enqueue nothing.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(14))
        task.run()
        assertEquals(before + 1, enqueued())
        // Another 2 minutes makes 16 minutes in all, past the 15-minute interval, so the third run
        // enqueues again.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        task.run()
        assertEquals(before + 2, enqueued())
    }
}
