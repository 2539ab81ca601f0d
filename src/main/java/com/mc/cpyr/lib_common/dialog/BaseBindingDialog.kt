/*
 * Base for data-bound dialog fragments that fill the screen with a dimmed, transparent window and
 * cannot be dismissed by cancel, outside touch or the back key. show() displays the dialog only
 * while the coin bank has remaining and WorkScheduler is enabled. Otherwise it returns silently,
 * with no dialog and no error. inflateBinding applies the dialog settings, then asks the subclass
 * for its binding and stores it for subclasses.
 */
package com.mc.cpyr.lib_common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.dn.vi.app.base.app.ScreenSize
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.http.WorkScheduler

abstract class BaseBindingDialog<T : ViewDataBinding> : BaseDialogFragment() {

    companion object {
    }

    /**
     * Set only in inflateBinding, so reading it before the view is inflated throws.
     */
    protected lateinit var binding: T

    /**
     * All three calls use safe access, so if no dialog exists yet they are skipped.
     */
    private fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }

    private fun canShowDialog(): Boolean {
        // Both must hold: enabled with nothing remaining still gives false.
        return CoinBankManager.instance().hasRemaining() && WorkScheduler.isEnabled()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The attributes are changed and then assigned back, so the new dim amount is applied to
        // the window.
        val params = window?.attributes
        params?.dimAmount = 0.8f
        window?.attributes = params
    }

    override fun windowBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun windowWidth(): Int {
        return ScreenSize.width()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The caller gets no signal that the dialog was not shown.
        if (!canShowDialog()) {
            return
        }
        super.show(manager, tag)
    }

    override fun windowHeight(): Int {
        return ScreenSize.height()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        // Runs before createBinding, so the dialog is non-cancellable before the subclass layout
        // exists.
        configureDialog()
        binding = createBinding(inflater, container)
        return binding
    }

    /**
     * 创建对应的绑定布局
     */
    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
