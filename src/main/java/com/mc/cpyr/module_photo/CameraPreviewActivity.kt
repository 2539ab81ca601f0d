/*
 * Shows a full-screen preview screen reached at the /photo/preview route. onCreate inflates the
 * layout and sets a stored flag in SettingsStore to true, and initView styles the window, then
 * fills the fragment container with whatever fragment an ARouter navigation returns.
 */
package com.mc.cpyr.module_photo

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.mc.cpyr.lib_camera.image.SettingsStore
import com.vellafen.openlib.system.WindowStyler

@Route(path = "/photo/preview")
class CameraPreviewActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        DataBindingUtil.setContentView<ViewDataBinding>(this, BindingIds.cameraPreviewLayout)
        // The flag is written on every creation, including each recreation after a configuration
        // change, because onCreate runs again then.
        SettingsStore.getInstanceLazy().setStoredFlag(true)
    }

    override fun initView() {
        WindowStyler.setFullScreen(window)
        // lay out behind the status bar and use dark status bar icons
        window.decorView.systemUiVisibility = 9216
        // If the navigation result is null or not a Fragment, the safe cast gives null and the
        // container is simply left empty.
        val fragment = ARouter.getInstance().build(e.b.a.a.a.a.a(byteArrayOf(), 68)).navigation() as? Fragment
        if (fragment != null) {
            val supportFragmentManager = supportFragmentManager
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.setTransition(4099)
            // The fragment's simple class name is used as its tag, so it can later be found by
            // that tag.
            beginTransaction.replace(PhotoIds.fragmentContainer, fragment, fragment.javaClass.simpleName)
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // was saved, but the change can then be lost on restore.
            beginTransaction.commitAllowingStateLoss()
        }
    }
}
