package com.tz.gg.popup.ui

import com.dn.vi.app.base.app.AppContextHolder
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.flow.ui.FragmentRouter
import com.tz.gg.lock.ConfigStore
import com.tz.gg.overlay.OverlayActivity
import com.tz.gg.zz.popup.scene.PopupSceneArgs
import com.tz.gg.zz.popup.scene.PopupSceneFactory

/** Starts the popup scene named [start]'s name after a scene: a rule of that name over the same flow. */
object AdPopupController {
    fun start(name: String?, args: PopupSceneArgs) {
        ConfigStore.openSecondary().log("${args.sceneType} $name")
        if (name.isNullOrEmpty()) return
        val rule = AppProxyConfig.Rule().also { it.tag = name }
        val flow = FragmentRouter.FlowArgs(FlowPath(args.fromPage, name, emptyList()), args.sceneReady)
        OverlayActivity.start(AppContextHolder.getContext(), PopupSceneFactory(flow), rule)
    }
}
