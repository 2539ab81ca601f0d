package com.tz.gg.popup.ui

import com.tz.gg.lock.ConfigStore
import com.tz.gg.zz.popup.scene.PopupSceneArgs
import com.vellafen.openlib.ui.ad.AdDialogController

/** Starts the scene that follows a popup scene: its ad is loaded under the scene's name. */
object AdPopupController {
    fun start(name: String?, args: PopupSceneArgs) {
        ConfigStore.openSecondary().log("${args.sceneType} $name")
        if (name.isNullOrEmpty()) return
        AdDialogController.loadAd(name)
    }
}
