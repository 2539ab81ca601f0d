/*
 * Shows a small tip dialog with a line of text and an animation, and closes it when the animation
 * ends. newInstance puts the text and the flag into the fragment arguments. onActivityCreated
 * reads them back, fills the already inflated binding, picks one of two animations, starts
 * playback and dismisses on the end callback. onStart removes the window dim, and the background
 * is a rounded, translucent dark drawable.
 */
package com.mc.cpyr.module_magic_camera.dialog

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.view.drawable.RoundDrawable
import com.dn.vi.app.scaffold.BaseBindingDialog
import com.mc.cpyr.module_magic_camera.databinding.DialogMagicResultBinding
import org.jetbrains.anko.dip

class AnimatedTipDialog : BaseBindingDialog() {

    private var text = ""
    /**
     * When the arguments or this key are absent, this stays true; true and false select different
     * animation sources below.
     */
    private var animated = true
    /**
     * Set only in inflateBinding; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogMagicResultBinding

    companion object {
        init {
            StringDecoderA.decode(byteArrayOf(), 207)
            StringDecoderA.decode(byteArrayOf(), 214)
        }

        fun newInstance(text: String, animated: Boolean) =
            AnimatedTipDialog().apply {
                arguments = Bundle().apply {
                    putString(StringDecoderB.decode(byteArrayOf(), 242), text)
                    putBoolean(StringDecoderB.decode(byteArrayOf(), 95), animated)
                }
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            text = it.getString(StringDecoderB.decode(byteArrayOf(), 178), "")
            animated = it.getBoolean(StringDecoderA.decode(byteArrayOf(), 179), true)
        }
        // If the dialog was created without arguments, the text shown is the initial value of
        // text.
        binding.tipText.text = text

        if (!animated) {
            binding.animationView.setAnimation(StringDecoderA.decode(byteArrayOf(), 103))
        } else {
            binding.animationView.setAnimation(StringDecoderA.decode(byteArrayOf(), 209))
        }

        binding.animationView.playAnimation()

        // Close the dialog once the animation has finished
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
              override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Allowing state loss lets the dismiss run even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // A dim amount of 0 leaves the screen behind the dialog undimmed; the attributes are
        // assigned back so the window applies the change.
        params?.dimAmount = 0.0f
        window?.attributes = params
    }

    /**
     * The dialog is only as tall as its content.
     */
    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createBackground(): Drawable {
        // The colour is ARGB: alpha 0xCC (about 80% opaque) over dark grey 0x222222; toInt keeps
        // the bit pattern as a negative Int.
        return RoundDrawable(context, 0xCC222222.toInt()).apply {
            context?.let {
                // Converts 12 dp to pixels for the screen density; without a context the default
                // corner radius stays.
                setCornerRadius(it.dip(12))
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogMagicResultBinding.inflate(inflater, container, false)
        return binding
    }

    private var viewCache: HashMap<Any, Any>? = null
    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
