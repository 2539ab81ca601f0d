/*
 * Decides whether to show a battery popup by logging the current battery level to a database on
 * each check and comparing it with the highest level recorded in the last thirty minutes.
 * checkAvailable runs that calculation, requires a drop of at least 10, writes the drop into the
 * entity's action text and then clears the table. The extra task group clears records, kills
 * background apps and waits. The dialog is a fingerprint fragment whose result is passed to the
 * caller's callback.
 */
package com.tz.gg.popup.battery.scene

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.vellafen.api.model.FragmentBoolCallback
import com.vellafen.openlib.lifecycle.BatteryMonitor
import com.vellafen.openlib.system.AppProcessManager
import com.tz.gg.kits.log.Logger
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.entity.BatteryRecord
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase
import com.tz.gg.zz.popup.entity.TaskGroup
import com.tz.gg.zz.popup.ui.fingerprint.FingerprintFragment
import com.tz.gg.zz.popup.cache.PopupProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BatteryScenesTask : PopupProvider() {

    /**
     * Thirty minutes in milliseconds; this is the window of readings that count toward a drop.
     */
    private val intervalMillis = 30 * 60 * 1000
    private val database by lazy { ScenesBatteryDatabase.getDatabase(AppContextHolder.getContext()) }
    private val dao by lazy { database.batteryDao }

    /**
     * 检测是否可用
     */
    override suspend fun checkAvailable(data: Any?): Boolean {
        // An empty record table yields -1, which falls below 10, so no popup is shown.
        val maxBatteryDrop = calcMaxBatteryDrop()
        Logger.instance.logInfo(
            StringDecoderB.decode(byteArrayOf(), 70),
            StringDecoderA.decode(byteArrayOf(), 27) + maxBatteryDrop
        )
        if (maxBatteryDrop < 10) {
            // 电量减小值不足 10，不触发
            return false
        }
        entity.action = maxBatteryDrop.toString()
        // Clearing every record after a trigger makes the next drop be measured only from readings
        // taken afterwards, so the same drop cannot trigger twice.
        dao.deleteAll()
        return true
    }


    override fun findDialogFragment(callback: FragmentBoolCallback<Fragment, Boolean>): Fragment {
        // The fragment's third result argument is dropped; only the fragment and the success flag
        // are forwarded.
        return FingerprintFragment.newInstance { fragment, isOk, _ ->
            callback.onResult(fragment, isOk)
        }
    }


    /**
     * 拓展功能列表
     */
    override fun getExtra(): TaskGroup {
        val list = ArrayList<PopupTask>()
        list.add(PopupTask(StringDecoderA.decode(byteArrayOf(), 152)) {
            dao.deleteAll()
            true
        })
        list.add(PopupTask(StringDecoderA.decode(byteArrayOf(), 106)) {
            AppProcessManager.instance.killBackgroundApps()
            // Each task returns true, and the 700 ms delays give them a visible duration.
            delay(700L)
            true
        })
        list.add(PopupTask(StringDecoderB.decode(byteArrayOf(), 153)) {
            delay(700L)
            true
        })
        return TaskGroup(StringDecoderA.decode(byteArrayOf(), 189), "", list)
    }

    override fun getVersion(): Int {
        return AppConstants.SCENE_VERSION
    }

    override fun createEntity(): PopupOption = PopupOption(
        type = 8,
        name = StringDecoderB.decode(byteArrayOf(), 254),
        label = StringDecoderB.decode(byteArrayOf(), 231),
        subtitle = "",
        hint = StringDecoderB.decode(byteArrayOf(), 30),
        detail = StringDecoderB.decode(byteArrayOf(), 149),
        action = StringDecoderB.decode(byteArrayOf(), 72),
        footer = StringDecoderA.decode(byteArrayOf(), 113),
        extra = StringDecoderB.decode(byteArrayOf(), 121)
    ).also {
        it.selectedIndex = 23
        it.tag = ""
    }


    /**
     * Returns the highest stored level in the window minus the current level. For example, stored
     * levels 80 and 75 with a current level of 68 give 80 - 68 = 12.
     */
    private suspend fun calcMaxBatteryDrop(): Int {
        val pair = BatteryMonitor.currentState.status
        val curTime = System.currentTimeMillis()
        val start = curTime - intervalMillis
        return withContext(Dispatchers.IO) {
            val record = BatteryRecord(curTime, pair)
            // The current reading is inserted before the table is read, so it is part of the
            // comparison. If it is the highest level, the result is 0.
            dao.insert(record)

            // 先删除以前的数据
            val previous = dao.getBefore(start)
            for (old in previous) {
                dao.delete(old)
            }
            // 取一段时间内最高电表电量进行比较
            val records = dao.getAll()
            return@withContext if (records.isNullOrEmpty()) {
                -1
            } else {
                var max = records[0]
                for (r in records) {
                    if (max.level < r.level) {
                        max = r
                    }
                }
                // The current status value is used directly as a battery level in this
                // subtraction.
                max.level - pair
            }
        }
    }


}
