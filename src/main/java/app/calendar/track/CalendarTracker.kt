/*
 * Singleton that reports calendar screen interactions, with one method per user action. Each call
 * dispatches exactly one fixed event name through EventDispatcher and returns nothing.
 */
package app.calendar.track

import android.content.Context
import com.dn.vi.app.base.app.AppContextHolder
import com.tz.gg.appproxy.EventDispatcher

class CalendarTracker private constructor() {
    
    private val context: Context
        get() = AppContextHolder.getContext()
    
    fun reportTodayClick() {
        EventDispatcher.INSTANCE.dispatch("Z_calendar_today_click")
    }
    
    fun reportConstellationClick() {
        EventDispatcher.INSTANCE.dispatch("Z_calendar_constellation_click")
    }
    
    fun reportChangeClick() {
        EventDispatcher.INSTANCE.dispatch("Z_calendar_change_click")
    }
    
    fun reportSelectClick() {
        EventDispatcher.INSTANCE.dispatch("Z_calendar_select_click")
    }
    
    fun reportSetClick() {
        EventDispatcher.INSTANCE.dispatch("Z_calendar_set_click")
    }
    
    fun reportFortuneClick() {
        EventDispatcher.INSTANCE.dispatch("Z_calendar_fortune_click")
    }
    
    /**
     * Reports a swipe on the news feed rather than a click; the event name is dispatched exactly
     * as written.
     */
    fun reportNewsSlide() {
        EventDispatcher.INSTANCE.dispatch("Z_calendar_news_slid")
    }
    
    companion object {
        val instance = CalendarTracker()
    }
}
