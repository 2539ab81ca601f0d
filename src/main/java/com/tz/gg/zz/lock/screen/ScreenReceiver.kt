/*
 * Listens for three broadcast actions, copies their extras into one shared ScreenState, and pushes
 * that object into a BehaviorRelay exposed as observable. Two of the actions also set state to 2
 * or 4 and may record a tracking event first, depending on the keyguard monitor's flags. Because
 * the same instance is emitted every time, a subscriber that keeps a reference sees it change on
 * later broadcasts. Late subscribers get the most recent value, or the default ScreenState(1, 0)
 * if nothing has arrived yet.
 */
package com.tz.gg.zz.lock.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.coroutine.KeyguardStateMonitor
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (null == context || null == intent || null == intent.action) {
            return
        }
        // This action updates only value and type and keeps the previous state; missing extras
        // give value 0 and type -1.
        if (intent.action == e.g.a.a.a.a.a.c()) {
            screenState.value = intent.getIntExtra(e.g.a.a.a.a.a.S2(), 0)
            screenState.type = intent.getIntExtra(e.g.a.a.a.a.a.T2(), -1)
            dispatch(screenState)
        } else if (intent.action == e.g.a.a.a.a.a.d()) {
            screenState.state = 2
            screenState.type = intent.getIntExtra(e.g.a.a.a.a.a.T2(), -1)
            handleAction(screenState.state)
            dispatch(screenState)
        } else if (intent.action == e.g.a.a.a.a.a.e()) {
            screenState.state = 4
            screenState.type = intent.getIntExtra(e.g.a.a.a.a.a.T2(), -1)
            handleAction(screenState.state)
            dispatch(screenState)
        }
    }

    private fun handleAction(action: Int) {
        when (action) {
            2 -> {
                // The event is skipped only when the monitor is both dirty and paused.
                if (!KeyguardStateMonitor.getInstance().isDirty || !KeyguardStateMonitor.getInstance().isPaused) {
                    EventDispatcher.track(e.g.a.a.a.a.a.V5())
                }
            }
            4 -> {
                // Unlike state 2, the event is skipped only when the monitor is dirty and not
                // paused.
                if (!KeyguardStateMonitor.getInstance().isDirty || KeyguardStateMonitor.getInstance().isPaused) {
                    EventDispatcher.track(e.g.a.a.a.a.a.W5())
                }
            }
        }

    }


    private fun dispatch(state: ScreenState) {
        relay.accept(state)
    }

    /**
     * Plain mutable holder; the secondary constructor leaves type at -1.
     */
    class ScreenState() {
        var value: Int = 0
        var state: Int = 0
        var type: Int = -1

        constructor(state: Int, value: Int) : this() {
            this.state = state
            this.value = value
        }
    }


    companion object {
        // Shared instance that is updated and re-emitted on every broadcast
        private val screenState = ScreenState()

        /**
         * The default is a separate object from screenState, so the first emission a subscriber
         * sees can differ from the shared instance.
         */
        private val relay: BehaviorRelay<ScreenState> by lazy {
            BehaviorRelay.createDefault(ScreenState(1, 0))
        }

        /**
         * Exposed as a plain Observable so outside code can subscribe but not push values.
         */
        val observable: Observable<ScreenState>
            get() = relay
    }

}
