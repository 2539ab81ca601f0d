package com.mc.cpyr

import android.app.Application
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.mc.cpyr.lib_common.deeplink.GameDeepLinkCallback
import com.mc.cpyr.lib_common.http.NetworkUpdate
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.tz.dln.hft.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityWorkerTest {

    /** The pending connectivity checks: the scheduler's unique name and tag are hidden strings (""). */
    private fun pending(): List<androidx.work.impl.model.WorkSpec> {
        val manager = WorkManagerImpl.getInstance(AppHost.app)
        val ids = manager.getWorkInfosByTag("").get().filter { it.state == WorkInfo.State.ENQUEUED }.map { it.id.toString() }
        return java.util.concurrent.Executors.newSingleThreadExecutor()
            .submit<List<androidx.work.impl.model.WorkSpec>> { ids.mapNotNull { manager.workDatabase.workSpecDao().getWorkSpec(it) } }.get()
    }

    @Test
    fun appCallbackStartsTheCheckAndAFailedProbeRetriesIn1500s() {
        AppHost.start()
        assertTrue(File("src/main/resources/META-INF/services/com.dn.vi.app.base.app.callback.IAppCallback")
            .readLines().contains(GameDeepLinkCallback::class.java.name))
        WorkScheduler.enabled = true
        // the app's callbacks run after the delegate; lib_common's enqueues the check at once
        GameDeepLinkCallback().onCreate(AppHost.app)
        // the probe connects to a hidden host (""): localhost:80, where nothing listens, so it fails
        waitFor { !WorkScheduler.isEnabled() && pending().isNotEmpty() }
        // the failed probe schedules one retry in 1500 s (before the mend it went on to a second one within 60 s;
        // with the unique name hidden, WorkManager keeps both instead of replacing)
        val retry = pending().single()
        assertEquals(NetworkUpdate::class.java.name, retry.workerClassName)
        assertEquals(TimeUnit.SECONDS.toMillis(1500), retry.initialDelay)
        assertFalse(WorkScheduler.isEnabled())
    }
}
