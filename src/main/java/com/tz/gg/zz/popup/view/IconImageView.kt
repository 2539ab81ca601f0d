/*
 * An image view that sets its own visibility when it is built. If ConfigChecker.isChannelInvalid()
 * is true, it shows itself and loads the app's own application icon from PackageManager. Otherwise
 * it hides itself with GONE.
 */
package com.tz.gg.zz.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.google.android.material.imageview.ShapeableImageView
import com.vellafen.openlib.click.ConfigChecker

class IconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        if (ConfigChecker.isChannelInvalid()) {
            visibility = VISIBLE
            // If the icon lookup fails, the view stays visible with whatever image it already had.
            getAppIcon()?.let { drawable ->
                setImageDrawable(drawable)
            }
        } else {
            visibility = GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        // Any exception is printed and turned into null.
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
