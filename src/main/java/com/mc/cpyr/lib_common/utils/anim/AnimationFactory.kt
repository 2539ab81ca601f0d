/*
 * Maps an AnimType to its AnimationController subclass and passes the owner and callback through
 * unchanged.
 */
package com.mc.cpyr.lib_common.utils.anim

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class AnimationFactory{
    fun create(view: LifecycleOwner, type: AnimType, callback:(data:MutableLiveData<AnimState>)->Unit):AnimationController{
       // The when has no else branch, so adding an AnimType value stops this compiling until a
       // branch is added.
       return when(type){
           AnimType.ZOOM-> RepeatingSetAnimator(view,callback)
           AnimType.VALUE-> LiveValueAnimator(view,callback)
           AnimType.ROTATION-> RotationAnimation(view,callback)
           AnimType.TRANSLATE-> TranslateAnimation(view,callback)
        }
    }
}
