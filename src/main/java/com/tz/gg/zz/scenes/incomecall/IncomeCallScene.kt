package com.tz.gg.zz.scenes.incomecall

import android.content.Context
import com.ads.guard.scenes.SceneBase
import com.ads.guard.scenes.SceneInfo
import com.tz.gg.overlay.ConfigKeys

/** The incoming-call scene: how many times it has been tried; the result guide finds it under the source key. */
class IncomeCallScene(private val retryCount: Int) : SceneBase() {
    fun getRetryCount(): Int = retryCount

    override val type: String = ConfigKeys.instance.sourceKey

    override val name: String = type

    override suspend fun show(info: SceneInfo): Boolean = true

    override suspend fun shouldShow(info: SceneInfo): Boolean = isSameType(info)

    override fun isSupported(context: Context): Boolean = true
}
