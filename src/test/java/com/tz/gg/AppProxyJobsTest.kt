package com.tz.gg

import android.app.Application
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.alibaba.android.arouter.exception.HandlerException
import com.dn.vi.app.base.app.AppContextHolder
import com.tz.dln.hft.AppHost
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.ab.ABMatchCallback
import com.tz.gg.appproxy.ab.AbTestController
import com.tz.gg.appproxy.ab.AdFilter
import com.tz.gg.appproxy.core.ProxyManager
import com.tz.gg.appproxy.online.OnlineTimeWork
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import android.os.Looper
import com.vellafen.api.ad.manager.AdCache
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppProxyJobsTest {

    private fun infos(cls: Class<*>): List<WorkInfo> =
        WorkManager.getInstance(AppHost.app).getWorkInfosByTag(cls.name).get(5, TimeUnit.SECONDS)

    /** The work a worker enqueued after setting its result (it does so on its own thread). */
    private fun awaitEnqueued(cls: Class<*>): WorkInfo.State? {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            infos(cls).lastOrNull()?.takeIf { it.state == WorkInfo.State.ENQUEUED }?.let { return it.state }
            Thread.sleep(50)
        }
        return infos(cls).lastOrNull()?.state
    }

    /** Runs a worker class as WorkManager does: its factory makes it, then its work starts. */
    private fun run(cls: Class<out ListenableWorker>, seconds: Long = 10): ListenableWorker.Result {
        val wm = WorkManager.getInstance(AppHost.app) as WorkManagerImpl
        val cfg = wm.configuration
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, listOf(cls.name), WorkerParameters.RuntimeExtras(), 0, 0,
            cfg.executor, wm.workTaskExecutor, cfg.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)
        )
        val worker = cfg.workerFactory.createWorkerWithDefaultFallback(AppHost.app, cls.name, params)!!
        return worker.startWork().get(seconds, TimeUnit.SECONDS)
    }

    @Test
    fun appStartHandsItsInfoToAppProxyWhoseDeferredInitEnqueuesTheWorkers() {
        // AppProxy outlives a test in this JVM: start from a new process's state
        AppProxy::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        AppHost.start()
        val info = ProxyManager.instance.getProxy()
        // first launch: the delegate hands the app's info over and defers the init
        assertSame(info, AppProxy.getHost())
        assertEquals(info.channel, AppProxy.getChannel())
        assertEquals(info.region, AppProxy.getRegion())
        assertEquals(info.language, AppProxy.getLanguage())
        assertEquals(info.token, AppProxy.getToken())
        assertFalse(AppProxy.isInitialized())

        // the splash runs the pending init: it stops on the provider's hidden route (AppProxy.kt:282)
        val stop = runCatching { AppProxy.runPending() }.exceptionOrNull()
        assertTrue(stop is HandlerException)
        assertTrue(AppProxy.isInitialized())
        assertEquals(AppProxy.isStarted(), AppProxy.flowState.value)
        // the session (the channel) was recorded (the session time shares its hidden key, so it reads back as 0)
        assertEquals(AppProxy.getChannel(), AppProxy.getSavedSession())
        // configureWork enqueued the workers; all but SdkConfigUpdateWork have hidden unique names (""), so each REPLACE cancels the one before
        for (cls in listOf(SdkConfigUpdateWork::class.java, SdkConfigDogWork::class.java, SdkMMCWork::class.java,
                OlCfgUpdateWork::class.java)) {
            assertTrue(cls.simpleName, infos(cls).isNotEmpty())
        }
    }

    @Test
    fun eachWorkerDoesItsWorkWhenRun() {
        AppHost.start()
        runCatching { AppProxy.runPending() }
        // the watchdog finds no ad config, no online config and no ad key: it enqueues their workers, then itself again
        // (under the shared hidden unique name its own REPLACE is what stays enqueued)
        WorkManager.getInstance(AppHost.app).cancelAllWork().result.get(5, TimeUnit.SECONDS)
        WorkManager.getInstance(AppHost.app).pruneWork().result.get(5, TimeUnit.SECONDS)
        assertEquals(ListenableWorker.Result.success(), run(SdkConfigDogWork::class.java))
        assertTrue(infos(OlCfgUpdateWork::class.java).isNotEmpty())
        assertEquals(WorkInfo.State.ENQUEUED, awaitEnqueued(SdkConfigDogWork::class.java))
        // the config update asks the online config (app.base.url unset: it fails through its error path) and re-enqueues itself
        assertEquals(ListenableWorker.Result.success(), run(OlCfgUpdateWork::class.java))
        assertEquals(WorkInfo.State.ENQUEUED, awaitEnqueued(OlCfgUpdateWork::class.java))
        // no ad config yet: the host is initialised again, which asks the ad cache anew
        assertEquals(ListenableWorker.Result.success(), run(SdkConfigUpdateWork::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(AdCache.instance.adResult.value)
        assertEquals(ListenableWorker.Result.success(), run(SdkMMCWork::class.java))
        // the staged events: the delays are a stripped literal, delays[0] throws (AliveStWork.kt:72), no result is set
        val aliveSt = runCatching { run(AliveStWork::class.java, 2) }
        assertTrue(aliveSt.toString(), aliveSt.exceptionOrNull() is java.util.concurrent.TimeoutException)
        // the daily event: the first run records a count, then enqueues itself for 01:00:01 tomorrow
        @Suppress("UNCHECKED_CAST")
        val appAlive = Class.forName("com.tz.gg.appproxy.wk.AppAliveWork") as Class<out ListenableWorker>
        assertEquals(ListenableWorker.Result.success(), run(appAlive))
        assertEquals(WorkInfo.State.ENQUEUED, awaitEnqueued(appAlive))
        // the network time: its server list is a stripped literal, so picking a server throws (NetworkTime.kt:28), caught,
        // and the work is tried again
        assertEquals(ListenableWorker.Result.retry(), run(OnlineTimeWork::class.java))
    }

    @Test
    fun theAbCallbackFiltersAdsByTheGate() {
        AppHost.start()
        ABMatchCallback().onCreate(AppHost.app)
        val gate = AbTestController.enabledFlag
        assertEquals(gate.get(), AdFilter.instance.apply(null))
        val was = gate.get()
        gate.set(!was)
        assertEquals(!was, AdFilter.instance.apply(null))
        gate.set(was)
    }
}
