/*
 * A bottom-anchored dialog, as wide as the screen, lets the user apply a bitmap as the lock-screen
 * wallpaper, the home-screen wallpaper or both. The bitmap comes from LiveData on a view model
 * shared at activity scope. When the activity is created the dialog reports that it was shown,
 * becomes non-cancelable and wires its buttons. Each apply button reports its click, dismisses the
 * dialog, sets the wallpaper through WallpaperManager and then opens a follow-up dialog through a
 * lazily built controller.
 */
package com.mc.cpyr.module_wallpaper.dialog

import android.app.WallpaperManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.ScreenInfo
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.module_wallpaper.databinding.DialogWallpaperBinding
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperPreviewViewModel
import com.vellafen.openlib.click.setDebouncedClick

class WallpaperDialog : BaseDialogFragment() {

    /**
     * Assigned in createBinding, which must run before onActivityCreated reads any view from it.
     */
    private lateinit var binding: DialogWallpaperBinding

    private val controller by lazy {
        DialogController()
    }

    /**
     * Activity scope means this dialog gets the same view model instance, and so the same bitmap,
     * as the rest of the activity. requireActivity throws if this is first read while detached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            WallpaperPreviewViewModel::class.java
        )
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = DialogWallpaperBinding.inflate(inflater, group, false)
        return binding
    }

    // Gravity.BOTTOM
    override fun getGravity(): Int = 80
    override fun getDialogWidth(): Int = ScreenInfo.instance.getScreenWidth()

    override fun onActivityCreated(inState: Bundle?) {
        super.onActivityCreated(inState)

        EventReporter.instance.reportDialogShow()

        setupDialogWindow()

        binding.closeButton.setOnClickListener {
            EventReporter.instance.reportCloseClick()
            // A result code of -1 marks a close without applying any wallpaper.
            setResultCode(-1)
            this.dismissAllowingStateLoss()
        }

        // The three apply buttons get their handlers only after a bitmap is emitted. Each later
        // emission replaces them, so every handler uses the newest bitmap.
        viewModel.bitmapLiveData.observe(this, Observer { bitmap ->
            binding.setLockButton.setDebouncedClick {
                ConfigAccessor.instance.getConfig().log(e.b.a.a.a.b.a(byteArrayOf(), 228))
                EventReporter.instance.reportLockScreenClick()
                // The dialog is dismissed before the wallpaper is set. The fragment stays attached
                // until the dismissal commits, so requireContext in the setters still resolves.
                this.dismissAllowingStateLoss()
                setLockWallpaper(bitmap)
                showConfirmDialog()
            }

            binding.setHomeButton.setDebouncedClick {
                ConfigAccessor.instance.getConfig().log(e.b.a.a.a.a.a(byteArrayOf(), 130))
                EventReporter.instance.reportHomeScreenClick()
                this.dismissAllowingStateLoss()
                setHomeWallpaper(bitmap)
                showConfirmDialog()
            }

            binding.setBothButton.setDebouncedClick {
                ConfigAccessor.instance.getConfig().log(e.b.a.a.a.b.a(byteArrayOf(), 54))
                EventReporter.instance.reportBothScreensClick()
                this.dismissAllowingStateLoss()
                // Lock is set first, then home. Below API 24 both setters use the same flagless
                // call, so the bitmap is applied twice.
                setLockWallpaper(bitmap)
                setHomeWallpaper(bitmap)
                showConfirmDialog()
            }
        })
    }

    private fun setupDialogWindow() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val keyListener = object : DialogInterface.OnKeyListener {
            // Returns true only for back, which consumes it. Every other key passes through.
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // The dialog is not cancelable, so the back key is consumed
                return keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        dialog?.setOnKeyListener(keyListener)
    }

    // Flag 1 is WallpaperManager.FLAG_SYSTEM
    private fun setHomeWallpaper(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        // The overload that takes a target flag exists from API 24. The third argument, true,
        // allows the wallpaper to be backed up.
        if (Build.VERSION.SDK_INT >= 24) {
            wallpaperManager.setBitmap(bitmap, null, true, 1)
        } else {
            wallpaperManager.setBitmap(bitmap)
        }
    }

    // Flag 2 is WallpaperManager.FLAG_LOCK
    private fun setLockWallpaper(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        if (Build.VERSION.SDK_INT >= 24) {
            wallpaperManager.setBitmap(bitmap, null, true, 2)
        } else {
            wallpaperManager.setBitmap(bitmap)
        }
    }

    private fun showConfirmDialog() {
        // Uses the parent's fragment manager because this dialog has already been dismissed.
        controller.showDialog(parentFragmentManager, e.g.a.a.a.a.a.x4())
    }

    companion object {
        fun create(): WallpaperDialog = WallpaperDialog()
    }
}
