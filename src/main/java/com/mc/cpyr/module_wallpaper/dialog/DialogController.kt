/*
 * Shows a small dialog that plays an animation once and then closes itself. It inflates
 * WallpaperBinding, sets a rounded translucent dark background and wrap-content width, and turns
 * off window dimming in onStart. After the activity is created, it starts the animation, and the
 * animation's end dismisses the dialog.
 */
package com.mc.cpyr.module_wallpaper.dialog

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.base.view.drawable.RoundColorDrawable
import com.dn.vi.app.scaffold.BaseBindingDialogFragment
import com.mc.cpyr.module_wallpaper.databinding.WallpaperBinding
import app.strings.StringDecoderA
import org.jetbrains.anko.dip

class DialogController : BaseBindingDialogFragment() {

    private lateinit var binding: WallpaperBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WallpaperBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * The 0xCC alpha gives a mostly opaque dark grey. The 10dp corner radius is applied only when
     * a context is attached.
     */
    override fun createBackground(): Drawable = RoundColorDrawable(context, 0xCC222222.toInt()).apply {
        context?.also {
            this.setCornerRadius(it.dip(10))
        }
    }


    override fun dialogWidth() = ViewGroup.LayoutParams.WRAP_CONTENT


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Depends on createBinding having already set binding; the lateinit field would throw
        // otherwise.
        playExitAnimation()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // A zero dim keeps the screen behind the dialog undarkened. Reassigning attributes applies
        // the change to the window.
        params?.dimAmount = 0.0f
        window?.attributes = params
    }

    private fun playExitAnimation() {
        binding.animationView.setAnimation(StringDecoderA.decode(byteArrayOf(), 255))
        binding.animationView.playAnimation()
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator) {
                // The state-loss variant avoids an exception if the animation ends after the host
                // has saved its state.
                dismissAllowingStateLoss()
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

}
