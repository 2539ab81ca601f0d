/*
 * Robolectric tests of the phrase game: its activity and database, the daily quota reset, and the
 * routed fragment. start() runs before every test, so AppHost is started and a plain
 * FragmentActivity exists to host fragments. Errors surface wrapped by activity creation or
 * through the main thread, so the tests look for them by walking cause chains and stack traces
 * rather than by checking the top exception's type.
 */
package com.mc.cpyr.module_phrase

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mc.cpyr.lib_common.l.PrefsStore
import com.mc.cpyr.module_phrase.data.PhraseRepository
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import com.mc.cpyr.module_phrase.model.Quota
import com.mc.cpyr.module_phrase.source.impl.ProgressStoreImpl
import com.mc.cpyr.module_phrase.ui.PhraseActivity
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import com.mc.cpyr.module_phrase.ui.PhraseViewModel
import com.mc.cpyr.module_phrase.ui.PhraseViewModelFactory
import com.mc.cpyr.waitFor
import com.tz.dln.hft.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhraseGameTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        AppHost.start()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun theGameStopsOnItsHiddenRouteAndDatabaseName() {
        // /phrase/main puts the fragment of a hidden route ("") into its content (PhraseActivity.kt:22)
        val stop = runCatching { Robolectric.buildActivity(PhraseActivity::class.java).setup() }.exceptionOrNull()
        // generateSequence follows cause links until null, so a HandlerException nested at any
        // depth counts.
        assertTrue(generateSequence(stop) { it.cause }.any { it is HandlerException })
        // the board's database is opened by a hidden name (""), which Room refuses (PhraseDatabase.kt:30)
        val open = runCatching { runBlocking { PhraseRepository().getPhraseData() } }.exceptionOrNull()
        // The exception's toString() is the assertion message, so a failure shows what was
        // actually thrown.
        assertTrue(open.toString(), open is IllegalArgumentException)
        // startsWith also matches nested classes such as PhraseDatabase$Companion, so any frame
        // inside the database class counts.
        assertTrue(open!!.stackTrace.any { it.className.startsWith(PhraseDatabase::class.java.name) })
    }

    @Test
    fun yesterdaysQuotaIsResetWhenTheGameStarts() {
        // 24 hours back always falls on an earlier calendar day, which makes the stored quota
        // stale.
        val yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L
        PrefsStore.instance.setPrimaryString(Gson().toJson(Quota(timestamp = yesterday, used = 7, capacity = 3)))
        // Read straight from the store, the stale count of 7 is still there before any view model
        // has run.
        assertEquals(7, ProgressStoreImpl().getProgress().used)
        val model = PhraseViewModelFactory().create(PhraseViewModel::class.java)
        // Creating the view model starts its load; the wait runs the looper until progress has
        // been posted.
        waitFor { model.progress.value != null }
        // progress is a Pair whose first is the quota. Reading 0 both here and from a fresh store
        // shows the reset was written back, not only held in memory.
        assertEquals(0, model.progress.value!!.first.used)
        assertEquals(0, ProgressStoreImpl().getProgress().used)
    }

    @Test
    fun theRoutedPageStopsOnItsHiddenScoreColour() {
        val fragment = ARouter.getInstance().build("/phrase/new").navigation() as PhraseFragment
        val caught = mutableListOf<Throwable>()
        // If the failure reaches the thread as uncaught instead of being thrown out of commitNow
        // or waitFor's idle(), this handler records it and lets the wait end.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> caught += e }
        val stop = runCatching {
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            waitFor { caught.isNotEmpty() }
        }.exceptionOrNull() ?: caught.first()
        // the progress text's colour is a hidden string: Color.parseColor("") (PhraseFragment.kt:178)
        assertTrue(stop.stackTraceToString(), stop.stackTrace.any { it.methodName == "updateScoreText" })
        // commitNowAllowingStateLoss removes the failed fragment even when the activity's state
        // may already be saved.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }
}
