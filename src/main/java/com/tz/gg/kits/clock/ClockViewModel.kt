/*
 * Keeps one Calendar and three formatted texts for date, time and weekday in LiveData, and
 * refreshes them from the system clock whenever a registered broadcast arrives. Construction
 * formats the current time once and then registers the receiver through refresh. The AtomicBoolean
 * pairs refresh with stopTicking, so the receiver is registered at most once until it is
 * unregistered again. onCleared unregisters it when the view model is discarded.
 */
package com.tz.gg.kits.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.arch.viewmodel.BaseViewModel
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.pipe.Refreshable
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class ClockViewModel : BaseViewModel(), Refreshable {

    private val tracker = Logger.obtain(StringDecoderA.decode(byteArrayOf(), 56))

    private val formats = DateFormats()

    val dateText = MutableLiveData<CharSequence>()
    val timeText = MutableLiveData<CharSequence>()
    val weekdayText = MutableLiveData<CharSequence>()
    val now = MutableLiveData<Calendar>()

    /**
     * The first access comes from updateTime in the constructor. postValue publishes the instance
     * asynchronously, while updateTime's own setValue delivers it at once.
     */
    private val calendar: Calendar by lazy {
        Calendar.getInstance().also { now.postValue(it) }
    }

    private val registered = AtomicBoolean()

    /**
     * Only the two decoded action strings trigger updateTime, and any other action is ignored.
     * updateTime uses setValue, so it relies on onReceive running on the main thread, which is the
     * default for a receiver registered without a handler.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                StringDecoderB.decode(byteArrayOf(), 206) -> updateTime()
                StringDecoderA.decode(byteArrayOf(), 232) -> updateTime()
            }
        }
    }

    init {
        updateTime()
        refresh()
    }

    override fun refresh() {
        // compareAndSet turns repeated refresh calls into no-ops while the receiver is registered,
        // so it is never registered twice.
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(StringDecoderB.decode(byteArrayOf(), 134))
                addAction(StringDecoderA.decode(byteArrayOf(), 222))
            }
            getContext().registerReceiver(receiver, filter)
            tracker.log(StringDecoderB.decode(byteArrayOf(), 8))
        }
    }

    fun updateTime() {
        // The same Calendar instance is mutated and set again on each tick, so observers that hold
        // it see the new time.
        calendar.timeInMillis = System.currentTimeMillis()
        now.value = calendar
        dateText.value = DateFormat.format(formats.dateFormat, calendar)
        timeText.value = DateFormat.format(formats.timeFormat, calendar)
        weekdayText.value = DateFormat.format(formats.weekdayFormat, calendar)
    }

    fun stopTicking() {
        // Unregisters only after refresh has registered. A second call, or a call before refresh,
        // does nothing, which avoids the exception thrown when an unknown receiver is
        // unregistered.
        if (registered.compareAndSet(true, false)) {
            getContext().unregisterReceiver(receiver)
            tracker.log(StringDecoderA.decode(byteArrayOf(), 185))
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopTicking()
    }
}
