/*
 * Tests ProxyWorker, which reads a task class name from its input Data, creates that ProxyTask and
 * runs it. It also tests ApiClient's Retrofit service against a local StandInServer. OnceTask
 * counts its runs. RepeatingTask reports itself as still running, so the worker enqueues it again
 * as unique work named after the class. Workers are built by hand with WorkerParameters on a
 * direct executor, while WorkManager itself comes from the app start, so each test calls startUp
 * before it builds a worker.
 */
package com.vellafen.api

import android.app.Application
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.ListenableWorker
import com.vellafen.api.manager.worker.ProxyTask
import com.vellafen.api.manager.worker.ProxyWorker
import com.vellafen.api.net.ApiClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.http.GET
import standin.StandInServer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor

/**
 * runs lives in the companion, so every instance the worker creates shares the one counter.
 */
class OnceTask : ProxyTask() {
    override suspend fun execute(): Boolean {
        runs++
        return true
    }

    companion object {
        var runs = 0
    }
}

/**
 * isRunning is always true and execute answers false. With this task the worker returns failure
 * and still enqueues the task again, as the test asserts.
 */
class RepeatingTask : ProxyTask() {
    override val isRunning: Boolean get() = true
    override suspend fun execute(): Boolean = false
}

/**
 * The relative path is resolved against the base URL the client is created with; the test serves a
 * ping.json file of that name from a temporary folder.
 */
interface PingApi {
    @GET("ping.json")
    fun ping(): Deferred<Map<String, Any>>
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkerAndClientTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Runs each Runnable on the calling thread, so the worker's background executor and task
     * executor finish their work inside doWork.
     */
    private val direct = Executor { it.run() }

    /**
     * A null task gives Data.EMPTY, which carries no class name at all and drives the failure
     * case.
     */
    private fun worker(task: Class<*>?): ProxyWorker {
        val context = RuntimeEnvironment.getApplication()
        val input = if (task == null) Data.EMPTY else Data.Builder().putString("", task.name).build()
        // Progress and foreground updates are answered with futures that are never set; nothing in
        // these tests waits on them.
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            direct, WorkManagerTaskExecutor(direct), androidx.work.WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        return ProxyWorker(context, params)
    }

    private fun startUp() {
        ApiStart.start() // the app's start initializes WorkManager
    }

    @Test
    fun proxyWorkerRunsTheTaskNamedInItsInputAndReschedulesOneStillRunning() = runBlocking {
        startUp()
        // the input key is a hidden string (""), written and read through the same value
        assertEquals(ListenableWorker.Result.success(), worker(OnceTask::class.java).doWork())
        // One worker run gives exactly one execute call.
        assertEquals(1, OnceTask.runs)

        assertEquals(ListenableWorker.Result.failure(), worker(RepeatingTask::class.java).doWork())
        // The unique work name is the task's class name, and the enqueued request carries the
        // worker's class name as a tag.
        val infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosForUniqueWork(RepeatingTask::class.java.name).get()
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)
        assertTrue(infos.single().tags.contains(ProxyWorker::class.java.name))

        // Cancelling by task class reaches the same unique work, which then reads CANCELLED.
        ProxyWorker.cancelWork(RepeatingTask::class.java)
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosForUniqueWork(RepeatingTask::class.java.name).get().single().state)
    }

    @Test
    fun proxyWorkerFailsWithoutATaskOrWithAClassThatIsNoTask() = runBlocking {
        startUp()
        // No class name in the input gives failure.
        assertEquals(ListenableWorker.Result.failure(), worker(null).doWork())
        // String is no ProxyTask, so the worker answers failure rather than throwing.
        assertEquals(ListenableWorker.Result.failure(), worker(String::class.java).doWork())
    }

    @Test
    fun apiClientGoesToTheBaseUrlSettingAndStopsOnItsHiddenHeaderName() = runBlocking {
        startUp()
        // The server serves this file for the service's relative path.
        File(folder.root, "ping.json").writeText("{\"pong\":true}")
        // Port 0 lets the server pick a free port; use closes the server when the block ends.
        StandInServer.start(0, folder.root).use { server ->
            System.setProperty("app.base.url", server.url())
            try {
                // the client's own base URL is a hidden string: the setting stands in for it
                val api = ApiClient.createService("", PingApi::class.java)
                // ApiClient.kt:121 header(StringDecoderB#238 = "", ...): OkHttp refuses the empty header name
                val failure = runCatching { api.ping().await() }.exceptionOrNull()!!
                // The call fails as an IOException that carries the IllegalArgumentException as
                // its single suppressed exception.
                assertTrue(failure is java.io.IOException)
                assertTrue(failure.suppressed.single() is IllegalArgumentException)
            } finally {
                // Cleared in finally so the property does not leak into later tests, even when an
                // assertion fails.
                System.clearProperty("app.base.url")
            }
        }
    }
}
