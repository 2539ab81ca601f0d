package com.tz.gg.lock

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.cm.log.Logger
import com.drakeet.purewriter.LifecycleCallbacks
import com.tz.gg.zz.lock.screen.ScreenReceiver
import com.tz.gg.zz.lock.screen.ScreenReceiver.ScreenState
import io.reactivex.rxjava3.core.l_2
import rx.reactive.runtime.extensions.subscribeCallbacks
import rx.reactive.runtime.handles.SubscriptionHandle
import rx.reactive.runtime.platform.looper.MainSchedulers
import rx.reactive.runtime.threads.WorkerSchedulers

class BatteryStatusWatcher(private val context: Context) : LifecycleCallbacks {

    val batteryLevel = MutableLiveData<Int>()
    private var timerDisposable: SubscriptionHandle? = null
    private var batteryReceiver: ScreenReceiver? = null
    private val handler = Handler()

    private val pollTask = object : Runnable {
        override fun run() {
            registerReceiver()
            handler.postDelayed(this, 1000)
        }
    }

    // Subscribes to state updates and registers the receiver once, until stopPolling clears the subscription
    private fun registerReceiver() {
        if (timerDisposable == null) {
            val stateStream: l_2<ScreenState> = ScreenReceiver.stateObservable()
                .T(WorkerSchedulers.worker()).K(MainSchedulers.mainThread())
            timerDisposable = stateStream.subscribeCallbacks {
                batteryLevel.value = it.screenState
            }

            batteryReceiver = ScreenReceiver()
            val intentFilter = IntentFilter()

            intentFilter.addAction(StringDecoder.firstReceiverAction())
            intentFilter.addAction(StringDecoder.secondReceiverAction())
            intentFilter.addAction(StringDecoder.thirdReceiverAction())

            context.registerReceiver(batteryReceiver, intentFilter)
        }

    }


    fun startPolling() {
        Logger.i(StringDecoder.pollingStartMessage())
        handler.post(pollTask)
    }

    fun stopPolling() {

        Logger.i(StringDecoder.pollingStopMessage())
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
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
            }
        }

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
