/*
 * Tests two lock-screen parts without the app's start-up. BatteryStatusWatcher registers a
 * receiver and pushes the level it receives into LiveData. TaskScheduler runs tasks by priority on
 * the main looper's clock, and its tests move that paused clock forward with idleFor, so delayed
 * work runs only when the test lets it.
 */
package com.tz.gg.lock

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.core.util.text.decoding.StringDecoder
import com.tz.gg.zz.lock.task.Task
import com.tz.gg.zz.lock.task.TaskScheduler
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockPartsTest {

    @Test
    fun batteryWatcherRegistersTheScreenReceiverAndPassesItsValueToLiveData() {
        val app = RuntimeEnvironment.getApplication()
        val watcher = BatteryStatusWatcher(app)
        // startPolling registers the receiver, and idling runs any registration posted to the main
        // thread.
        watcher.startPolling()
        shadowOf(Looper.getMainLooper()).idle()
        // the receiver's actions and extra keys are hidden strings (""): the broadcast takes the first branch
        app.sendBroadcast(Intent(StringDecoder.firstReceiverAction()).putExtra(e.g.a.a.a.a.a.S2(), 57))
        // Broadcasts are delivered on the main looper, so it is idled before and after a 200 ms
        // pause to let the value of 57 reach batteryLevel.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(57, watcher.batteryLevel.value)
        watcher.stopPolling()
        // stopPolling unregisters the same receiver, so none remains registered.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is com.tz.gg.zz.lock.screen.ScreenReceiver })
    }

    @Test
    fun schedulerRunsTheTopPriorityTaskAfterItsDelayAndTheNextOnceItIsCancelled() {
        var guide = false
        var news = false
        // The guide task has priority 1 and the news task 0, so the guide task is the top one
        // while it is scheduled.
        val first = Task("guide", 1).apply { setAction { guide = true } }
        val second = Task("news", 0).apply { setAction { news = true } }
        TaskScheduler.schedule(first)
        assertFalse(guide)
        // Moving the looper 150 ms forward is enough to pass the guide task's delay, so its action
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue(guide)
        // The news task has a lower priority and does not run while the guide task is still
        // scheduled.
        TaskScheduler.schedule(second)
        assertFalse(news)
        // Cancelling the top task hands over to the next one at once, with no looper time needed.
        TaskScheduler.cancel(first.id)
        assertTrue(news)
    }

    @Test
    fun aTaskCancelledBeforeItsDelayDoesNotRun() {
        var ran = false
        val guide = Task("guide", 1).apply { setAction { ran = true } }
        TaskScheduler.schedule(guide)
        // A task cancelled before its delay passes never runs, even after the clock moves past the
        // delay.
        TaskScheduler.cancel(guide.id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertFalse(ran)
    }
}
