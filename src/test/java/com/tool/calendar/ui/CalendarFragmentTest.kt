package com.tool.calendar.ui

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import calendar.main.core.viewmodel.CalendarViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.cm.http.HttpClientFactory
import com.test.calendar.R
import com.tz.dln.hft.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarFragmentTest {

    private val server = StandInServer.start(0, File("stubs/standin/data"))

    @After
    fun stop() {
        server.close()
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun routedPageLoadsItsRowsAndReloadsKnowledgeAfterTheAd() {
        System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
        AppHost.start()
        val fragment = ARouter.getInstance().build("/calendar/home/fragment").navigation() as CalendarFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val model = ViewModelProvider(activity)[CalendarViewModel::class.java]
        settle { model.yellowCalendar.value != null && model.knowledge.value != null }
        assertEquals("冬月十七", model.yellowCalendar.value!!.lunar)

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val almanac = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_content)
        assertTrue(almanac.text.startsWith("冬月十七"))

        // "change" shows the plaque ad; when it ends (here: fails) the knowledge reloads
        val loading = mutableListOf<Boolean>()
        model.knowledgeLoading.observeForever { loading.add(it) }
        loading.clear()
        list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.tv_change).performClick()
        settle { loading.lastOrNull() == false }
        assertEquals(listOf(true, false), loading)
    }
}
