/*
 * Checks the start order of BaseApp under Robolectric. TestApp supplies a delegate that logs its
 * own steps into a shared list, and four RecordingCallback subclasses log theirs into the same
 * list. The test compares that list with the expected sequence: the delegate's attach, then the
 * enabled callbacks' attach from highest to lowest priority, then the delegate's onCreate and
 * initSdk, then the callbacks' onCreate in the same order. Because events lives in a companion
 * object, it outlives each test instance and has to be cleared before later calls such as
 * onLowMemory are checked.
 */
package com.dn.vi.app.base.app

import android.app.Application
import android.content.Context
import androidx.startup.AppInitializer
import androidx.work.Configuration
import com.vellafen.api.ApiInitializer
import androidx.work.WorkManager
import org.robolectric.RuntimeEnvironment
import com.dn.vi.app.base.app.callback.IAppCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class TestApp : BaseApp() {
    override fun createDelegate(): AppDelegate = object : AppDelegate(this) {
        override fun attachBaseContext(base: Context) {
            events.add("delegate.attach")
        }

        override fun onCreate() {
            events.add("delegate.onCreate")
        }

        // The expected list has main=true here, so under Robolectric the app must count as running
        // in its main process.
        override fun initSdk(currentProcessName: String, isMainProcess: Boolean) {
            // as the app's delegate does, for the app callbacks that enqueue work
            WorkManager.initialize(this@TestApp, Configuration.Builder().build())
            // and as the manifest's startup provider does before it, for the callbacks that read the api's context
            AppInitializer.getInstance(this@TestApp).initializeComponent(ApiInitializer::class.java)
            events.add("delegate.initSdk main=$isMainProcess")
        }
    }

    companion object {
        /** What ran at start, in order (the callbacks below are listed in src/test/resources/META-INF/services). */
        val events = ArrayList<String>()
    }
}

/** Records its calls while [TestApp] runs; listed out of priority order in the service file. */
abstract class RecordingCallback(private val name: String, private val priority: Int) : IAppCallback {
    override fun priority(): Int = priority

    /**
     * Calls made with any other Application are ignored, so only TestApp's start and later calls
     * reach the shared list.
     */
    private fun record(what: String, application: Application) {
        if (application is TestApp) TestApp.events.add("$name.$what")
    }

    override fun attachBaseContext(application: Application, context: Context) = record("attach", application)
    override fun onCreate(application: Application) = record("onCreate", application)
    override fun onTerminate(application: Application) = record("onTerminate", application)
    override fun onLowMemory(application: Application) = record("onLowMemory", application)
    override fun onTrimMemory(application: Application, level: Int) = record("onTrimMemory", application)
}

class LowCallback : RecordingCallback("low", 0)
/**
 * This is the largest of the four priorities, so the expected lists put high first.
 */
class HighCallback : RecordingCallback("high", Int.MAX_VALUE - 1)
class MiddleCallback : RecordingCallback("middle", 10)
/**
 * Priority 5 would place it between middle and low, but isEnabled returning false keeps it out of
 * every expected list.
 */
class DisabledCallback : RecordingCallback("disabled", 5) {
    override fun isEnabled(): Boolean = false
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class BaseAppTest {

    @Test
    fun startRunsTheDelegateThenTheEnabledCallbacksByPriority() {
        val app = RuntimeEnvironment.getApplication()
        // AppContextHolder must hand out the same instance that Robolectric created for the test.
        assertSame(app, AppContextHolder.getApplication())
        assertEquals(
            listOf(
                "delegate.attach", "high.attach", "middle.attach", "low.attach",
                "delegate.onCreate", "delegate.initSdk main=true",
                "high.onCreate", "middle.onCreate", "low.onCreate",
            ),
            TestApp.events
        )

        // Clearing drops the start-up entries, so only calls caused by onLowMemory remain. The
        // delegate logs nothing for low memory, so only the three enabled callbacks appear, still
        // in priority order.
        TestApp.events.clear()
        app.onLowMemory()
        assertEquals(listOf("high.onLowMemory", "middle.onLowMemory", "low.onLowMemory"), TestApp.events)
    }
}
