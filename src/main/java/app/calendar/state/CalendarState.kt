/*
 * Holds shared calendar LiveData in the companion object. The instance properties today and
 * horoscopeText return those same objects, so every caller observes one shared state.
 */
package app.calendar.state

import androidx.lifecycle.MutableLiveData

/**
 * 日历状态管理
 */
class CalendarState private constructor() {

    val today get() = Companion.today

    val horoscopeText get() = Companion.horoscopeText
    
    companion object {
        val instance: CalendarState = CalendarState()
        
        /**
         * 今日
         */
        val today = MutableLiveData<TimeEntity>()
        
        /**
         * 已选中的日期
         */
        val selected = MutableLiveData<TimeEntity>()
        
        /**
         * 占星文案
         */
        val horoscopeText = MutableLiveData<String>()
        
        /**
         * Runs once when the companion is first loaded and seeds today from the current system
         * time; selected starts with no value.
         */
        init {
            today.value = TimeEntity.fromCalendar()
            horoscopeText.value = "水瓶座 1月20日~2月18日"
        }
    }
}
