/*
 * Tracks whether the device is charging and its battery percentage, using two broadcast receivers.
 * It publishes the shared state through LiveData on the main thread, and to level listeners on a
 * background coroutine. refresh must be called to register the receivers; until then only the
 * charging flag read from BatteryManager at object creation is set. Charge start and stop
 * broadcasts set the flag and notify both outlets, while the status broadcast updates the flag
 * silently and then publishes the new percentage. One mutable BatteryState is reused throughout,
 * and estimatedMillis scales a fixed duration by the stored percentage.
 */
package com.vellafen.openlib.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logs
import com.tz.gg.pipe.Refreshable
import com.tz.gg.pipe.dispatch.CallbackRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

object BatteryMonitor:Refreshable {

    /**
     * On API 23 and above the init block reads this, so the service lookup happens when the object
     * is first accessed.
     */
    private val batteryManagerLazy = lazy {
        AppContextHolder.getContext().getSystemService(StringDecoder.getInstance().getBatteryServiceName()) as BatteryManager
    }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other jobs. Work runs on
     * Default unless a launch names another dispatcher.
     */
    private val coroutineContext = (Dispatchers.Default
            + SupervisorJob())

    private val coroutineScope = CoroutineScope(coroutineContext)

    private val batteryManager: BatteryManager
        get() = batteryManagerLazy.value
    private val batteryLiveData = MutableLiveData<BatteryState>()
    /**
     * The single state object every update mutates. publishState is only ever handed this same
     * instance, so LiveData observers keep receiving one object whose fields change.
     */
    private var batteryState =  BatteryState()
    private val receivers =listOf(ChargingStateListener(),PowerConnectionListener())
    private val listenerPipe = CallbackRegistry <BatteryLevelListener>()
    private val publisher = BatteryLevelDispatcher()

    private class PowerConnectionListener :Refreshable {
        private val receiverLazy = lazy { PowerConnectionReceiver() }
        private val context: Context
            get() = AppContextHolder.getContext()

        private val receiver: PowerConnectionReceiver
            get() = receiverLazy.value
        // Each call builds a fresh filter and registers the same lazily created receiver again.
        // Failures are logged, not rethrown.
        override fun refresh() {
            val filter = IntentFilter()
            with(StringDecoder.getInstance()){
                filter.addAction(getChargeStartAction())
                filter.addAction(getChargeStopAction())
            }
            try {
                context.registerReceiver(receiver, filter)
            } catch (t:Exception) {
                logger.logException(t, StringDecoder.getInstance().getPowerReceiverError())
            }
        }
        private class PowerConnectionReceiver: BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                with(StringDecoder.getInstance()){
                    if(context != null && intent != null && intent.action != null){
                        if (intent.action == getChargeStartAction()) {
                            logger.log(getChargeStartMessage())
                            // Charge start sets status 1 and notifies LiveData and listeners;
                            // charge stop does the same with 0.
                            applyLevel(1, true)
                        } else if (intent.action == getChargeStopAction()) {
                            logger.log(getChargeStopMessage())
                            applyLevel(0, true)
                        }
                    }
                }

            }
        }
    }

    private fun publishState(state: BatteryState) {
        batteryState = state
        // Main.immediate assigns at once when already on the main thread and otherwise posts
        // there, as LiveData.value must be set on the main thread.
        coroutineScope.launch (Dispatchers.Main.immediate){
            batteryLiveData.value = state
        }

    }
    /**
     * The level argument is the charging flag (1 or 0) and is written into status. With notify
     * false it is only recorded, and neither LiveData nor listeners are updated.
     */
    private fun applyLevel(level: Int, notify: Boolean) {
        val state = batteryState
        state.status = level
        if (notify) {
            publishState(state)
        }
        // Stored on the shared dispatcher that the launch below passes to every registered
        // listener.
        publisher.setLevel(level)
        if (notify) {
            coroutineScope.launch {
                // Listeners are called on the Default dispatcher, not on the main thread.
                listenerPipe.forEachCallback(publisher)
            }
        }
    }
    private class ChargingStateListener:Refreshable {
        private val receiverLazy = lazy { ChargingReceiver() }
        private val context: Context
            get() = AppContextHolder.getContext()

        private val receiver: ChargingReceiver
            get() = receiverLazy.value
        override fun refresh() {
            val filter = IntentFilter()
            filter.addAction(StringDecoder.getInstance().getStatusAction())
            try {
                context.registerReceiver(receiver, filter)
            } catch (t:Exception) {
                logger.logException(t, StringDecoder.getInstance().getStatusReceiverError())
            }
        }
        private class ChargingReceiver: BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                with(StringDecoder.getInstance()){
                    if(context != null && intent != null && intent.action != null){
                        if (intent.action == getStatusAction()) {
                            // Percentage extra, defaulting to 0 when it is absent.
                            val statusValue = intent.getIntExtra(getPercentExtraKey(), 0)
                            val status = intent.getIntExtra(getChargeStateExtraKey(), -1)
                            // Values 2 and 5 of the state extra count as charging; the -1 default
                            // for a missing extra counts as not charging.
                            var isCharging = status == 2 || status == 5
                            // Updates the flag silently. setChargeStatus below then publishes the
                            // whole state, so LiveData gets both fields, but level listeners are
                            // not called on this path.
                            applyLevel(if (isCharging) 1 else 0, false)
                            logger.log(getStatusLogPrefix() +" $statusValue${StringDecoderB.decode(byteArrayOf(), 247)}${isCharging}")

                            setChargeStatus(statusValue)
                        }
                    }

                }
            }

        }

    }

    /**
     * Splits milliseconds into whole hours and leftover minutes, dropping seconds. For example,
     * 5,580,000 ms is 93 minutes, which gives 1 hour and 33 minutes, while 1,800,000 ms gives 30
     * with no hour part.
     */
    fun formatDuration(timeMills:Long):String{
        val minutes = timeMills / 1000 / 60
        val hours = minutes / 60
        val minutesPionts = minutes - hours * 60
        val hourStr = "$hours"
        val minutesStr = "$minutesPionts"
        return if(hours > 0){
            "$hourStr${StringDecoderA.decode(byteArrayOf(), 187)}${minutesStr}${""}"
        }else{
            "$minutesStr${""}"
        }
    }


    private fun setChargeStatus(status:Int) {
        batteryState.level = status
        publishState(batteryState)
    }

    private fun getStoredLevel(): Int {
        return batteryState.level
    }
    val logger: Logs.Printer
        get() = Logs.obtain(StringDecoder.getInstance().getBatteryLogTag())
    /**
     * A fixed 27 h 13 min, which is 97,980,000 ms.
     */
    val totalDurationMillis :Long
    get() = TimeUnit.HOURS.toMillis(27) + TimeUnit.MINUTES.toMillis(13)
    val estimatedMillis: Long
        get() {
            // Scales the fixed total by the stored percentage: at level 50, 97,980,000 × 50 / 100
            // = 48,990,000 ms.
            return (totalDurationMillis.toDouble() * getStoredLevel() / 100.0).roundToLong()
        }

    /**
     * Registers both receivers, and calls registerReceiver again each time it is invoked.
     */
    override fun refresh() {
        logger.log(StringDecoder.getInstance().getRefreshMessage())
        for (receiver in receivers){
            receiver.refresh()
        }
    }
    init {
        // BatteryManager.isCharging needs API 23, so on older devices the flag starts at 0.
        batteryState.status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (batteryManager.isCharging) 1 else 0
        } else {
            0
        }

    }
    class BatteryState {
        var status: Int = 0
        /**
         * Starts at 1, not 0, so estimatedMillis is 979,800 ms until the first status broadcast
         * arrives.
         */
        var level: Int = 1

        /**
         * Gives a detached snapshot, since later updates mutate the live state in place.
         */
        fun copy(): BatteryState {
            val state = BatteryState()
            state.status = status
            state.level = level
            return state
        }
    }
    /**
     * Returns the live shared instance rather than a copy, so its fields can change under the
     * caller.
     */
    val currentState: BatteryState
        get() = batteryState
    val liveData: LiveData<BatteryState>
        get() = batteryLiveData

    /**
     * Listeners hear only charge start and stop broadcasts, not status broadcasts.
     */
    fun addListener(listener: BatteryLevelListener) {
        listenerPipe.register(listener)
    }

    fun interface BatteryLevelListener {
        fun onLevelChanged(level: Int)
    }
}
