/*
 * Works the same way as RotationAnimation; the only difference is the property name handed to
 * ObjectAnimator, so changes to the listener or release logic usually belong in both classes.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class TranslateAnimation(
     owner: LifecycleOwner,
     callback:(data:MutableLiveData<AnimState>)->Unit
) : AnimationController(owner,callback){

    private var animator: ObjectAnimator?=null
    /**
     * Posts nothing but null after release has cleared animator. Because release cancels first, a
     * running animation still reports Cancelled followed by Ended.
     */
    private var listener: Animator.AnimatorListener?=object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {
            liveData.value = animator?.let { AnimState.Started(animation) }
        }

        override fun onAnimationEnd(animation: Animator){
            // Unregisters from the finished animator so it does not keep this listener alive.
            animator?.removeListener(this)
            liveData.value = animator?.let { AnimState.Ended(animation) }
        }

        override fun onAnimationCancel(animation: Animator) {
            liveData.value = animator?.let { AnimState.Cancelled() }
        }

        override fun onAnimationRepeat(animation: Animator) {
            liveData.value = animator?.let { AnimState.Repeated() }
        }

    }

    override fun release(){
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun pause(){
        animator?.pause()
    }

    override fun resume(){
        animator?.resume()
    }

    /**
     * Overwrites any previous animator without cancelling it, so only the latest one follows the
     * lifecycle callbacks.
     */
    override fun startAnimation(target: View,time: Long, vararg values: Float){
        animator = ObjectAnimator.ofFloat(target, e.b.a.a.a.a.a(byteArrayOf(), 89), *values)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        // The duration is in milliseconds, and the interpolator set above eases the motion in and
        // out.
        animator?.duration = time
        animator?.start()
    }

    override fun animate(time: Long, delay: Long, interpolator: TimeInterpolator, vararg values: Float){
    }

}
