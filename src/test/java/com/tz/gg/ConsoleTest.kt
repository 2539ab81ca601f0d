package com.tz.gg

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.repo.kv.KvStore
import com.tencent.mmkv.MMKV
import com.tz.appproxy.config.OnlineConfig
import com.tz.dln.hft.AppHost
import com.tz.gg.appproxy.console.InfoListFragment
import com.tz.gg.appproxy.console.OlConsoleFragment
import com.tz.gg.appproxy.console.PasswordPrompt
import com.tz.gg.appproxy.console.VersionConsoleFragment
import com.tz.gg.lock.LockScreenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleTest {

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    private fun findEdit(v: android.view.View): EditText? = when (v) {
        is EditText -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }

    /** The fragment's list, laid out (dialog windows are not laid out here). */
    private fun rows(fragment: androidx.fragment.app.Fragment): RecyclerView {
        val list = (fragment.requireView() as android.view.ViewGroup).getChildAt(1) as RecyclerView
        val spec = android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY)
        list.measure(spec, spec)
        list.layout(0, 0, 2000, 2000)
        return list
    }

    @Test
    fun theEighthRunAsksForTodaysCodeThenOpensTheConsoleAndItsPages() {
        AppHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MMKV.initialize(activity)
        val prompt = PasswordPrompt(activity)
        repeat(7) { prompt.run() }
        assertNull(ShadowDialog.getLatestDialog())
        prompt.run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // today's code is prefix + date + suffix, all hidden (""), so the accepted code is empty
        findEdit(dialog.window!!.decorView)!!.setText("")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val fm = activity.supportFragmentManager
        val console = fm.fragments.single { it.javaClass.simpleName == "ConsoleFragment" }
        val list = rows(console)
        assertEquals(15, list.adapter!!.itemCount)

        // the config dump row opens the A/B switch list, the feature row the online-config dump
        list.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        idle()
        assertTrue(fm.fragments.any { it is InfoListFragment })
        assertEquals(3, rows(fm.fragments.first { it is InfoListFragment }).adapter!!.itemCount)
        // a host config through the app's config cache, and a lock page counted by LockScreenManager (keys hidden: "")
        KvStore.instance().put("", "{\"hostCfg\":{\"secondaryRules\":[]}}").blockingGet()
        OnlineConfig.observeConfigChanges()
        idle()
        LockScreenManager.startUnlockCounter(false)
        idle()
        list.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        idle()
        val dump = rows(fm.fragments.first { it is OlConsoleFragment })
        assertEquals(13, dump.adapter!!.itemCount)
        // the lock-screen row reads the count where LockScreenManager writes it: 1 of the default limit 50
        assertEquals("1(50)", ((dump.findViewHolderForAdapterPosition(7)!!.itemView as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString())
        // the header opens the version console through ConsoleViewModel
        (console.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        idle()
        assertTrue(fm.fragments.any { it is VersionConsoleFragment })
    }
}
