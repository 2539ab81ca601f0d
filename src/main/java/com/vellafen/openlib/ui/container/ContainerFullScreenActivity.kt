/*
 * Hosts fragments like its parent, but styles the window as immersive and skips the parent's
 * full-screen setup and Toolbar lookup.
 */
package com.vellafen.openlib.ui.container

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.openlib.system.WindowStyler

@Route(path = "/open/activity/container_full")
class ContainerFullScreenActivity : ContainerActivity() {

    override fun initView(savedInstance: Bundle?) {
        WindowStyler.setImmersive(window)
    }
}
