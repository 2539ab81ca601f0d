package com.mc.cpyr.lib_common.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory

fun zoomView(view: View, lifecycleOwner: LifecycleOwner, minScaleSize:Float = 1.0f, maxScaleSize:Float = 1.1f, duration:Long = 1000){
    AnimationFactory()
        .create(lifecycleOwner,AnimType.ZOOM){

        }.startAnimation(view,duration,minScaleSize,maxScaleSize,minScaleSize)
}

// the form the dialogs and pages call: on the view itself, in its own lifecycle unless one is given
@JvmName("zoomViewOn")
fun View.zoomView(lifecycleOwner: LifecycleOwner = findViewTreeLifecycleOwner() ?: context as LifecycleOwner, minScaleSize:Float = 1.0f, maxScaleSize:Float = 1.1f, duration:Long = 1000) =
    zoomView(this, lifecycleOwner, minScaleSize, maxScaleSize, duration)
