package com.tz.gg.appproxy

import android.app.Activity

/** 应用前后台与 Activity 数量的状态（见 [AppProxy.activityTracker]）。 */
interface ProxyContext {
    /** 最近一次 onResume 的 Activity */
    fun getActivity(): Activity?

    /** 当前 APP 处于激活状态 */
    fun isActive(): Boolean

    /** 处于 onResume 状态的 Activity 数 */
    fun getCount(): Int

    /** 实际存在的 Activity 数 */
    fun getState(): Int

    /** 最近一次 Activity onPause 的时间 */
    fun getTimestamp(): Long

    fun activityCount(): Int = getState()
}
