package com.mc.cpyr.lib_common.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory

fun zoomView(view: View, lifecycleOwner: LifecycleOwner, minScaleSize:Float = 1.0f, maxScaleSize:Float = 1.1f, duration:Long = 1000){
    AnimationFactory()
        .create(lifecycleOwner,AnimType.ZOOM){

        }.animate(view,duration,minScaleSize,maxScaleSize,minScaleSize)
}
