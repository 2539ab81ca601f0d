/*
 * Turns lifecycle callbacks into events sent through EventDispatcher, and sets NewsStateHolder to
 * ERROR on show and to SUCCESS on close. Load start, close and tag each send one fixed event, then
 * a second event picked by DayGapHelper.isWithinFirstDay. Success and error forward their payload
 * after ParamsUtil converts it.
 */
package com.tz.gg.databinding

import com.dn.vi.app.repo.kv.KvStore
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.console.DayGapHelper
import com.tz.gg.lock.ConfigStore
import com.tz.gg.lock.empty.NewsState
import com.tz.gg.lock.empty.NewsStateHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class NewsEventHandler : AdCallbacks.ActionCallback {
    override fun onSuccess(paramObj: Any?) {
        EventDispatcher.logEvent(e.g.a.a.a.a.a.k0(), ParamsUtil.toParams(paramObj))
    }

    override fun onLoadStart() {
        EventDispatcher.dispatch(e.g.a.a.a.a.a.m0())
        if (DayGapHelper.isWithinFirstDay) {
            EventDispatcher.dispatch(e.g.a.a.a.a.a.Q3())
        } else {
            EventDispatcher.dispatch(e.g.a.a.a.a.a.R3())
        }
    }

    override fun onLoadEnd() {
        // Logs to the default ConfigStore the same value it then dispatches, as onRetry does.
        ConfigStore.openDefault().log(e.g.a.a.a.a.a.N3())
        EventDispatcher.dispatch(e.g.a.a.a.a.a.N3())
    }

    override fun onShow() {
        NewsStateHolder.updateState(NewsState.ERROR)
    }

    override fun onError(paramObj: Any?) {
        EventDispatcher.logEvent(e.g.a.a.a.a.a.j0(), ParamsUtil.toParams(paramObj))
    }

    override fun onClose() {
        EventDispatcher.dispatch(e.g.a.a.a.a.a.n0())
        // This coroutine is not awaited, so the day-gap events and the SUCCESS update below may
        // run before the stored time is read or written.
        GlobalScope.launch {
                val lastCloseTimeKey = e.g.a.a.a.a.a.Y7()
                val currentTime = System.currentTimeMillis()
                val lastCloseTime = KvStore.getLong(lastCloseTimeKey, 0L)
                KvStore.putLong(lastCloseTimeKey, currentTime)
                // With no stored time, the default 0 makes the gap huge, so the first close never
                // sends the extra event. Closes at 10000 ms and 12500 ms differ by 2500, which
                // sends it. abs also counts a clock that moved backwards.
                if (abs(currentTime - lastCloseTime) < 3000L) {
                EventDispatcher.dispatch(e.g.a.a.a.a.a.o0())
            }
        }
        if (DayGapHelper.isWithinFirstDay) {
            EventDispatcher.dispatch(e.g.a.a.a.a.a.S3())
        } else {
            EventDispatcher.dispatch(e.g.a.a.a.a.a.T3())
        }
        NewsStateHolder.updateState(NewsState.SUCCESS)
    }

    override fun onTag(paramObj: String) {
        EventDispatcher.dispatch(e.g.a.a.a.a.a.l0())
        if (DayGapHelper.isWithinFirstDay) {
            EventDispatcher.dispatch(e.g.a.a.a.a.a.O3())
        } else {
            EventDispatcher.dispatch(e.g.a.a.a.a.a.P3())
        }
    }

    override fun onRetry(paramObj: String) {
        ConfigStore.openDefault().log(e.g.a.a.a.a.a.U3())
        EventDispatcher.dispatch(e.g.a.a.a.a.a.U3())
    }
}
