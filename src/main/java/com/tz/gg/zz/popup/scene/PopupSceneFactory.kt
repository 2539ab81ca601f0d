/*
 * Builds the popup scene fragment for a proxy rule within a flow. createFragment maps the rule tag
 * to a scene type through resolveSceneType. For an unknown tag it logs to ConfigStore and returns
 * null. Otherwise it fills PopupSceneArgs from the flow path and flow config and passes them to
 * PopupScenesFragment.newInstance, sending start and end events around the work. configure sets
 * the launcher window: centered, no padding, shown when locked, lock screen off, cancelable.
 */
package com.tz.gg.zz.popup.scene

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.core.util.text.decoding.StringDecoder
import app.strings.text.codec.core.StringCipher
import app.strings.text.codec.core.StringCodec
import com.vellafen.openlib.lifecycle.BatteryMonitor
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.pipe.provider.PipeCallback
import com.tz.gg.flow.ui.FragmentFactory
import com.tz.gg.flow.ui.FragmentRouter
import com.tz.gg.lock.ConfigStore
import com.tz.gg.overlay.ActivityLauncher
import com.tz.gg.popup.ui.PopupScenesFragment
import com.tz.gg.zz.popup.cache.PopupManager

class PopupSceneFactory(val flowConfig: FragmentRouter.FlowArgs) : FragmentFactory {

    override fun createFragment(rule: AppProxyConfig.Rule, callback: PipeCallback): Fragment? {
        val flowPath = flowConfig.flowPath  // 获取流程路径
        val decoder = StringDecoder
        // The start event fires before the tag check, so an unknown tag leaves a start event with
        // no matching end event.
        EventDispatcher.logEvent(decoder.sceneCreateStartEvent(), flowPath.param)
        val sceneType = resolveSceneType(rule.tag)
        // Only the else branch gives -1. A negative value from PopupManager's getTopPriority also
        // ends here.
        if (sceneType < 0) {
            ConfigStore.openPrimary().log(
                StringCodec.decryptString(byteArrayOf(), 66) + sceneType + StringCipher.decryptString(byteArrayOf(), 42)
            )
            return null
        }

        // The rule's closed state becomes the args' enabled flag, which also takes part in their
        // equality.
        val waitingEnabled = rule.isClosed()
        val sceneArgs =
            PopupSceneArgs(sceneType, waitingEnabled).apply {

                // Step indexes start at 1. Any lookup may return null, and the ad name fields
                // accept that.
                firstStepAdName = flowPath.getStepAdName(1)  // 第1步广告名称
                secondStepAdName = flowPath.getStepAdName(2)  // 第2步广告名称
                thirdStepAdName = flowPath.getStepAdName(3)   // 第3步广告名称
                fourthStepAdName = flowPath.getStepAdName(4)
                fromPage = flowPath.from
                flowKey = flowPath.getFlowKey()                    // 流程键
                // The same map is passed to both event logs. buildParams later copies it before
                // adding the flow key.
                extraParams = flowPath.param                  // 额外参数
                // sceneReady comes from flowConfig.enabled, separately from the enabled
                // constructor argument taken from the rule.
                sceneReady = flowConfig.enabled
            }

        EventDispatcher.logEvent(decoder.sceneCreateEndEvent(), flowPath.param)

        return PopupScenesFragment.newInstance(sceneArgs)
    }

    override fun configure(launcher: ActivityLauncher) {
        launcher.setGravity(Gravity.CENTER)
        launcher.setPadding(0, 0, 0, 0)
        launcher.setShowWhenLocked(true)
        launcher.setLockScreen(false)
        launcher.setCancelable(true)
    }

    // Maps a rule label to a scene id; -1 for labels that are not known
    private fun resolveSceneType(label: String): Int = when (label) {
        // The when compares the branches top to bottom and returns the first label equal to the
        // tag. Labels are decoded on every call.
        StringCodec.decryptString(byteArrayOf(), 221) -> 25
        StringCodec.decryptString(byteArrayOf(), 112) -> 23
        StringCipher.decryptString(byteArrayOf(), 135) -> PopupManager.instance.getTopPriority()
        StringCodec.decryptString(byteArrayOf(), 13) -> 26
        StringCipher.decryptString(byteArrayOf(), 44) -> PopupManager.instance.getTopPriority()
        StringCodec.decryptString(byteArrayOf(), 78) -> 15
        StringCodec.decryptString(byteArrayOf(), 21) -> 20
        StringCipher.decryptString(byteArrayOf(), 108) -> {
            // A battery state level of exactly 1 picks 13, and any other level picks 14.
            if (BatteryMonitor.currentState.level == 1) 13 else 14
        }
        StringCodec.decryptString(byteArrayOf(), 159) -> 21
        StringCipher.decryptString(byteArrayOf(), 153) -> {
            val batteryLevelSpan = BatteryMonitor.currentState.status / 10
            PopupManager.instance.getEntityAt(17)
            17
        }
        else -> -1
    }


}
