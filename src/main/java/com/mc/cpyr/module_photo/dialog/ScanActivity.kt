/*
 * Runs a full-screen screen that reads an image path from its launching intent and compresses that
 * file through CameraFaceDispatch. It then shows a PhotoProgressDialog for the path and the
 * current camera type. When the dialog's result stream emits, it routes to another screen and
 * closes itself. initView has to run before startScan, because it fills in fileImagePath, which
 * startScan reads.
 */
package com.mc.cpyr.module_photo.dialog

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.vellafen.openlib.system.WindowStyler
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/photo/scan")
class ScanActivity : BaseActivity() {

    private var fileImagePath: String? = ""

    override fun initView() {
        WindowStyler.setFullScreen(window)
        val decorView = window.decorView
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = flags
        // getStringExtra returns null when the extra is absent. The null skips compression below
        // but is still passed on to the dialog.
        fileImagePath = intent.getStringExtra(e.b.a.a.a.b.a(byteArrayOf(), 213))
        ConfigAccessor.getInstance().log(e.b.a.a.a.b.a(byteArrayOf(), 247) + fileImagePath)
        fileImagePath?.let { CameraFaceDispatch.compressFile(this, it) }
        startScanFromCamera()
    }

    private fun startScanFromCamera() {
        startScan(fileImagePath, com.mc.cpyr.lib_camera.CameraFaceDispatch.getType().value)
    }

    private fun startScan(path: String?, type: String) {
        val fragment = PhotoProgressDialog.newInstance(path, type)
        // Navigation and finish happen only after the dialog's result stream emits a value.
        fragment.showForResult(supportFragmentManager, e.b.a.a.a.a.a(byteArrayOf(), 80)).subscribeBy {
            ARouter.getInstance().build(e.b.a.a.a.a.a(byteArrayOf(), 186)).navigation()
            finish()
        }
    }
}
