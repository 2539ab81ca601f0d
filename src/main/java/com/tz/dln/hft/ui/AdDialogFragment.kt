/*
 * Shows an ad inside a rounded dialog with cancel and confirm buttons, and logs an event when the
 * dialog opens, when either button is pressed, and when it is closed some other way. createBinding
 * must run before onActivityCreated, which reads the stored binding. The userClicked flag links
 * the button handlers to onDismiss, so the no-click event is logged only when neither button
 * closed the dialog.
 */
package com.tz.dln.hft.ui

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.view.drawable.RoundRectDrawable
import com.dn.vi.app.scaffold.BindingDialogFragment
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.holder.ViewHolderFactory
import com.tz.dln.hft.databinding.DialogAdBinding
import com.tz.gg.appproxy.EventDispatcher
import org.jetbrains.anko.dip

class AdDialogFragment : BindingDialogFragment() {

    private lateinit var binding: DialogAdBinding
    /**
     * Set by either button before it dismisses, so onDismiss can tell a button close from a back
     * press or outside tap.
     */
    private var userClicked = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAdBinding {
        binding = DialogAdBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logged on every onActivityCreated call, so it fires again if the dialog is recreated.
        EventDispatcher.logEvent(StringDecoderB.decryptText(byteArrayOf(), 200))
        
        binding.cancelButton.setOnClickListener {
            userClicked = true
            EventDispatcher.logEvent(StringDecoderA.decryptText(byteArrayOf(), 244))
            // The result is dispatched before dismissal so the listener hears it while the dialog
            // still exists. Dismissing with state loss allowed avoids an exception if the host has
            // already saved its state.
            dispatchResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }

        binding.confirmButton.setOnClickListener {
            userClicked = true
            EventDispatcher.logEvent(StringDecoderB.decryptText(byteArrayOf(), 138))
            dispatchResult(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }

        // 加载广告
        AdManager.instance.loadAdWithDefaults(
            StringDecoderA.decryptText(byteArrayOf(), 58),
            ViewHolderFactory.create(binding.adContainer),
            this
        ) {}
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped after a button press, because that path already logged its own event.
        if (!userClicked) {
            EventDispatcher.logEvent(StringDecoderA.decryptText(byteArrayOf(), 1))
        }
    }

    override fun createBackground(): Drawable {
        return RoundRectDrawable(context, 0xFFFFFFFF.toInt()).apply {
            context?.run {
                setCornerRadius(dip(12))
            }
        }
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        // The width is 312 dp converted to pixels. With no attached context, the raw value 312 is
        // used as pixels.
        return context?.run {
            dip(312)
        } ?: 312
    }

    companion object {
        init {
            StringDecoderB.decryptText(byteArrayOf(), 63)
        }
    }
}
