/*
 * Passes the values from ScreenReceiver's shared state stream into the batteryLevel LiveData while
 * a lifecycle owner is alive. onCreate calls startPolling, which posts pollTask on the handler.
 * pollTask calls registerReceiver and reposts itself every 1000 ms, but registerReceiver acts only
 * while timerDisposable is null. onDestroy calls stopPolling, which disposes the subscription,
 * unregisters the receiver and removes pending pollTask runs.
 */
package com.tz.gg.lock

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.cm.log.Logger
import androidx.lifecycle.DefaultLifecycleObserver
import com.tz.gg.zz.lock.screen.ScreenReceiver
import com.tz.gg.zz.lock.screen.ScreenReceiver.ScreenState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class BatteryStatusWatcher(private val context: Context) : DefaultLifecycleObserver {

    /**
     * Set on the main thread from each ScreenState's value, so UI observers receive it directly.
     */
    val batteryLevel = MutableLiveData<Int>()
    /**
     * Non-null exactly while a subscription is held, and it is the guard that keeps
     * registerReceiver from subscribing or registering twice.
     */
    private var timerDisposable: Disposable? = null
    private var batteryReceiver: ScreenReceiver? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this watcher, so
     * pollTask runs on that thread.
     */
    private val handler = Handler()

    private val pollTask = object : Runnable {
        override fun run() {
            registerReceiver()
            // Reposts every second. After the first run each tick finds timerDisposable set and
            // does nothing, until stopPolling removes the task.
            handler.postDelayed(this, 1000)
        }
    }

    // Subscribes to state updates and registers the receiver once, until stopPolling clears the subscription
    private fun registerReceiver() {
        if (timerDisposable == null) {
            val stateStream: Observable<ScreenState> = ScreenReceiver.observable
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            timerDisposable = stateStream.subscribeBy {
                batteryLevel.value = it.value
            }

            batteryReceiver = ScreenReceiver()
            val intentFilter = IntentFilter()

            intentFilter.addAction(StringDecoder.firstReceiverAction())
            intentFilter.addAction(StringDecoder.secondReceiverAction())
            intentFilter.addAction(StringDecoder.thirdReceiverAction())

            // Registered with the constructor's context. stopPolling unregisters it from that same
            // context.
            context.registerReceiver(batteryReceiver, intentFilter)
        }

    }


    fun startPolling() {
        Logger.i(StringDecoder.pollingStartMessage())
        handler.post(pollTask)
    }

    fun stopPolling() {

        Logger.i(StringDecoder.pollingStopMessage())
        // If dispose throws, the method returns here, before the unregister and removeCallbacks
        // steps below.
        if (timerDisposable != null) {
            try {
                timerDisposable?.dispose()
                timerDisposable = null
            } catch (e: Exception) {
                return
            }

        }

        val receiver = batteryReceiver
        if (receiver != null) {
            try {
                // unregisterReceiver throws when the receiver is not currently registered, for
                // example on a repeated stopPolling call. The exception is swallowed so the
                // handler cleanup still runs.
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
            }
        }

        // Without this, the next tick would call registerReceiver with timerDisposable now null,
        // and it would subscribe and register again.
        handler.removeCallbacks(pollTask)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        startPolling()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopPolling()
    }

    /**
     * Pause, resume, start and stop only forward to the defaults, so polling follows create and
     * destroy alone.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
