/*
 * Shows a data-bound layout in a dialog whose style and theme come from AppConfig and whose window
 * background is transparent. It sets no listeners on the layout, and cancel, outside touches and
 * the back key are all blocked, so the code here offers the user no way to close it; dismissal
 * rests with whatever shows it.
 */
package com.mc.cpyr.lib_camera.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.base.app.AppConfig
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.lib_camera.layout.ThemedDialogBinding

internal class ThemedDialogFragment : BaseDialogFragment() {
    private lateinit var binding: ThemedDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ThemedDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialog()
    }

    private fun setupDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(ThemedDialogBackKeyListener())

    }

    class ThemedDialogBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true for BACK consumes the key, keeping the dialog open.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

    }

    /**
     * A transparent window background leaves only the layout's own drawing visible.
     */
    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getStyleRes(): Int {
        // Read from AppConfig on each call, so this dialog follows the app's configured dialog
        // style and theme.
        return AppConfig.instance.dialogStyle()
    }

    override fun getThemeRes(): Int {
        return AppConfig.instance.dialogTheme()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
