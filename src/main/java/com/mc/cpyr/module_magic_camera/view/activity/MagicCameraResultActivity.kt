/*
 * Hosts a routed fragment full screen. It lays the window out behind a light status bar, asks
 * ARouter for a route target, and if that target is a Fragment, shows it in the content area with
 * a fade.
 */
package com.mc.cpyr.module_magic_camera.view.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.vellafen.openlib.system.WindowStyler
import app.strings.StringDecoderA

@Route(path = "/magic/camera/result/main")
class MagicCameraResultActivity : BaseActivity() {
    override fun initView() {
        WindowStyler.setFullScreen(window)
        window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val fragment = ARouter.getInstance()
            .build(StringDecoderA.decode(byteArrayOf(), 136)).navigation()
        // Any other result, including null, leaves the activity with no content.
        if (fragment is Fragment) {
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(
                    android.R.id.content,
                    fragment,
                    fragment.javaClass.simpleName
                )
                .commitAllowingStateLoss()
        }
    }
}
