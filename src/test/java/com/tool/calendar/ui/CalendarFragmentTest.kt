/*
 * Drives the calendar home fragment, reached by its ARouter path, inside a bare FragmentActivity,
 * with HTTP pointed at a StandInServer opened per test and closed afterwards. The test waits on
 * the activity-scoped CalendarViewModel's yellowCalendar, luck and knowledge LiveData, then checks
 * the fragment's RecyclerView rows as the date, constellation and knowledge change. Pickers are
 * turned by setting a NumberPicker's value and calling its listener by hand. Every wait goes
 * through settle, which gives up silently, so each wait is followed by an explicit assertion.
 */
package com.tool.calendar.ui

import android.app.Application
import android.os.Looper
import android.widget.NumberPicker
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

    /**
     * Each test instance opens its own server, and stop() closes it and clears the base-URL
     * property.
     */
    private val server = StandInServer.start(0, File("stubs/standin/data"))

    @After
    fun stop() {
        server.close()
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    /**
     * Checks up to 100 times, idling the main looper before each check and sleeping 50 ms after a
     * miss, so about five seconds at most; it returns without failing.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun routedPageShowsTheAskedAlmanacAndFortuneAndReloadsKnowledgeAfterTheAd() {
        // Set before AppHost.start so that clients built during the Application's start use this
        // server.
        System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
        AppHost.start()
        val fragment = ARouter.getInstance().build("/calendar/home/fragment").navigation() as CalendarFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val model = ViewModelProvider(activity)[CalendarViewModel::class.java]
        // The three values load separately, and all must be present before the rows are read.
        settle { model.yellowCalendar.value != null && model.luck.value != null && model.knowledge.value != null }

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        fun row(position: Int): TextView {
            // measure(0, 0) means an UNSPECIFIED spec; laying out 5000 px tall keeps every row up
            // to position 5 bound, so findViewHolderForAdapterPosition finds them.
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.tv_content)
        }
        // the page asks for the view model's date (the fragment's own date text has a hidden pattern)
        for ((date, almanac) in listOf(
            "2024-02-10" to "正月初一\n宜 嫁娶 开光 求嗣 会亲友 安床 牧养 塑绘 针灸\n忌 入宅 移徙 出火 分居 安香 作灶 开市 交易 立券 安葬 动土 伐木",
            "2024-09-17" to "八月十五\n宜 嫁娶 出行 伐木 拆卸 修造 动土 移徙 安葬 破土 修坟 立碑\n忌 掘井 祈福 安床 开市 入宅 挂匾 开光"
        )) {
            // The view model's date, then refresh to reload the almanac for it.
            model.setCurrentDate(date)
            model.refresh()
            settle { row(1).text.toString() == almanac }
            assertEquals(almanac, row(1).text.toString())
        }

        // a user turns a picker's column to an entry (its number, or the name it shows); Robolectric's
        // NumberPicker hands the turn to the column's listener
        fun turn(column: Int, to: String) {
            val picker = activity.findViewById<NumberPicker>(column)
            val old = picker.value
            // A column that shows names is set to the index of the name plus minValue, for example
            // "8月" in the lunar month column; a column without names parses the text, so "2025"
            // gives 2025.
            picker.value = picker.displayedValues?.let { it.indexOf(to) + picker.minValue } ?: to.toInt()
            // NumberPicker.setValue does not notify the listener, so the change is passed on by
            // hand with the old and new values.
            shadowOf(picker).onValueChangeListener?.onValueChange(picker, old, picker.value)
        }
        fun title() = fragment.requireView().findViewById<TextView>(R.id.title_iv).text.toString()
        fun dateRow() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_date_select)

        // the date row's picker: a solar day, then 农历 and a lunar date (八月十五 of 2024 is 2024-09-17)
        dateRow().performClick()
        turn(R.id.year, "2025"); turn(R.id.month, "3"); turn(R.id.day, "31")
        activity.findViewById<TextView>(R.id.tv_submit).performClick()
        settle { title().startsWith("2025年3月31日") }
        assertEquals("2025年3月31日 周" to "2025-3-31", title() to dateRow().text.toString())
        dateRow().performClick()
        // This switches the picker to lunar columns, so "8月" and "15" pick 八月十五 of 2024, which the
        // title must show as 2024-09-17.
        activity.findViewById<TextView>(R.id.tv_tradition).performClick()
        turn(R.id.year, "2024"); turn(R.id.month, "8月"); turn(R.id.day, "15")
        activity.findViewById<TextView>(R.id.tv_submit).performClick()
        settle { title().startsWith("2024年9月17日") }
        assertEquals("2024年9月17日 周" to "2024-9-17", title() to dateRow().text.toString())

        // the default constellation (水瓶座), then the one the picker is turned to
        assertEquals("综合运势 4", row(3).text.toString())
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.tv_constellation).performClick()
        turn(R.id.options1, "巨蟹座 6月22日~7月22日")
        activity.findViewById<TextView>(R.id.tv_submit).performClick()
        settle { row(3).text.toString() == "综合运势 2" }
        val constellation = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.tv_constellation)
        assertEquals("巨蟹座 6月22日~7月22日" to "综合运势 2", constellation.text.toString() to row(3).text.toString())

        // "change" shows the plaque ad; when it ends (here: fails) the knowledge reloads
        val loading = mutableListOf<Boolean>()
        // observeForever delivers the current value at once, so the list is cleared to keep only
        // changes caused by the tap.
        model.knowledgeLoading.observeForever { loading.add(it) }
        loading.clear()
        list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.tv_change).performClick()
        settle { loading.lastOrNull() == false }
        // Exactly one true then one false: a single reload starts and ends after the ad fails.
        assertEquals(listOf(true, false), loading)
    }
}
