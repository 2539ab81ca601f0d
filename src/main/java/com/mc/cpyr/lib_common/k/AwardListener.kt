/*
 * Single-method callback that hands an award's value, count and type to listeners.
 */
package com.mc.cpyr.lib_common.k

import com.mc.cpyr.lib_common.dialog.GameAwardType

//回调标识（放入值，把信息回调给外界使用）
interface AwardListener {
    fun onAwardUpdate(value: Float, count: Int, type: GameAwardType)
}
