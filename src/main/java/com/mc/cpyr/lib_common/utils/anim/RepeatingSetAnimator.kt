/*
 * Plays two ObjectAnimators on the same view together in an AnimatorSet, each repeating endlessly
 * from the start, and passes the set's lifecycle events into liveData as AnimState values. A
 * single listener is built in init and added to every set that startAnimation creates. release
 * cancels the set and then clears both the set and the listener. The default duration of 800 is
 * set at construction, while startAnimation applies the duration it is given.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class RepeatingSetAnimator(owner: LifecycleOwner, block: (MutableLiveData<AnimState>) -> Unit):
    AnimationController(owner, block) {

    private var animatorSet: AnimatorSet? = null
    private var listener: Animator.AnimatorListener? = null

    init {
        setDuration(800)

        listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Each callback posts null instead of a state when animatorSet is already null.
                liveData.value = animatorSet?.let { AnimState.Started(animation) }
            }

            override fun onAnimationEnd(animation: Animator) {
                liveData.value = animatorSet?.let { AnimState.Ended(animation) }
            }

            override fun onAnimationCancel(animation: Animator) {
                liveData.value = animatorSet?.let { AnimState.Cancelled() }
            }

            override fun onAnimationRepeat(animation: Animator) {
                liveData.value = animatorSet?.let { AnimState.Repeated() }
            }
        }
    }

    override fun startAnimation(view: View, duration: Long, vararg values: Float) {
        // The previous set is cancelled first so two sets never drive the same view at once.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        // Both animators get the same values, and their property names come from StringDecoderA
        // and StringDecoderB.
        val firstAnimator = ObjectAnimator.ofFloat(view, StringDecoderA.decryptString(byteArrayOf(), 124), *values)
        val secondAnimator = ObjectAnimator.ofFloat(view, StringDecoderB.decryptString(byteArrayOf(), 73), *values)
        animatorSet?.addListener(listener)
        // A duration set on an AnimatorSet replaces the duration of each child animator.
        animatorSet?.setDuration(duration)
        // Because both children repeat without limit, the set does not finish on its own and only
        // stops through cancel or release.
        firstAnimator.repeatCount = ObjectAnimator.INFINITE
        firstAnimator.repeatMode = ObjectAnimator.RESTART
        secondAnimator.repeatCount = ObjectAnimator.INFINITE
        secondAnimator.repeatMode = ObjectAnimator.RESTART
        // The interpolator on the set is passed to its children, so each repeat slows down toward
        // its end.
        animatorSet?.interpolator = (DecelerateInterpolator())
        animatorSet?.play(firstAnimator)?.with(secondAnimator)
        animatorSet?.start()
    }

    override fun animate(
        startDelay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg values: Float
    ) {}

    override fun release() {
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }

    override fun pause() {
        animatorSet?.pause()
    }

    override fun resume() {
        animatorSet?.resume()
    }
}
