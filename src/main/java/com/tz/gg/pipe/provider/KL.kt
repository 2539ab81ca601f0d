/*
 * ARouter provider contract exposing readiness, a Refreshable configuration and an enable switch.
 */
package com.tz.gg.pipe.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.tz.gg.pipe.Refreshable

/**
 * Pipe provider
 */
interface KL : IProvider {

    fun isReady(): Boolean

    fun getConfig(): Refreshable

    fun setEnabled(flag: Boolean)
}
