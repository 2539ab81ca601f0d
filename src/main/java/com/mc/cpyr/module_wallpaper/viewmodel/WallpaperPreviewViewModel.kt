/*
 * Holds the preview Bitmap in mutable LiveData that holders can set and observe.
 */
package com.mc.cpyr.module_wallpaper.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.base.BaseViewModel

class WallpaperPreviewViewModel :BaseViewModel(){

    val bitmapLiveData = MutableLiveData<Bitmap>()
}
