/*
 * Displays a captured picture full screen and lets the user close it or confirm it. onCreate reads
 * the image path from the launching intent and records it through ConfigAccessor. It then labels
 * the screen with the current CameraFaceDispatch type and loads the picture into a zoomable view.
 * ResultClickHandler is bound to the layout and receives the clicks. Confirming passes the path on
 * to another route, and closing only reports the close and finishes.
 */
package com.mc.cpyr.module_photo

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.image.ImageLoader
import com.dn.vi.app.base.image.ImageTransitions
import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.module_photo.databinding.ResultPictureBinding
import com.vellafen.openlib.system.WindowStyler

@Route(path = "/photo/picture")
class ResultPictureActivity : BaseActivity() {
    /**
     * Starts empty, then onCreate replaces it with the intent extra, which is null when the
     * launching intent lacks that extra.
     */
    private var imagePath: String? = ""

    /**
     * The inner class gives the data-bound layout access to this activity's finish and
     * returnPicture.
     */
    inner class ResultClickHandler {

        fun onCloseClick() {
            EventReporter.reportResultClose()
            CameraFaceDispatch.applyFaceEffect(e.b.a.a.a.a.a(byteArrayOf(), 174))
            this@ResultPictureActivity.finish()
        }

        fun onConfirmClick() {
            Logger.log(e.b.a.a.a.b.a(byteArrayOf(), 230))
            EventReporter.reportResultConfirm()
            CameraFaceDispatch.applyFaceEffect(e.b.a.a.a.a.a(byteArrayOf(), 157))
            this@ResultPictureActivity.returnPicture()
        }
    }

    /**
     * Forwards imagePath unchanged as a string extra to the next route, then finishes so this
     * screen is not left on the back stack.
     */
    private fun returnPicture() {
        ARouter.getInstance().build(e.b.a.a.a.b.a(byteArrayOf(), 37))
            .withString(e.b.a.a.a.a.a(byteArrayOf(), 181), this.imagePath).navigation()
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val binding = DataBindingUtil.setContentView<ResultPictureBinding>(this, BindingIds.resultPictureLayout)
        binding.setHandler(ResultClickHandler())

        val textView = binding.typeText
        textView.text = CameraFaceDispatch.getType().value
        val photoView = binding.photoView
        // Lets the user zoom out to half the picture's fitted size.
        photoView.setMinimumScale(0.5f)
        this.imagePath = intent.getStringExtra(e.b.a.a.a.a.a(byteArrayOf(), 54))
        ConfigAccessor.getInstance().record(e.b.a.a.a.b.a(byteArrayOf(), 50) + this.imagePath)
        val request = ImageLoader.with(photoView).load(this.imagePath).dontAnimate()
            .transition(DrawableTransitionOptions.with(ImageTransitions.transitionFactory()))
        request.into(binding.photoView)
    }

    override fun onResume() {
        super.onResume()
        EventReporter.reportResultShow()
        CameraFaceDispatch.applyFaceEffect(e.b.a.a.a.a.a(byteArrayOf(), 36))
    }

    override fun initView() {
        WindowStyler.setFullScreen(window)
        // lay out behind the status bar and use dark status bar icons
        window.decorView.systemUiVisibility = 9216
    }
}
