/*
 * Runs a float ValueAnimator and reports it through the inherited liveData. Each frame posts a
 * Labeled state holding the value formatted by CoinBankManager, and start and end post Started and
 * Ended. startAnimation and animate each build a new animator, attach both listeners to it and
 * start it. release cancels the animator and drops it, and pause and resume are passed on to it.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.game.bank.CoinBankManager

class LiveValueAnimator(owner: LifecycleOwner, block: (MutableLiveData<AnimState>) -> Unit): AnimationController(owner, block) {

    private var animator: ValueAnimator? = null

    private fun attachListeners() {
        animator?.addUpdateListener {animation ->
            val value = animation.animatedValue as Float
            // The let posts null instead of a label whenever animator has already been cleared.
            liveData.value = animator?.let { AnimState.Labeled(CoinBankManager.instance.formatAmount(value)) }
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                liveData.value = AnimState.Ended(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                liveData.value = AnimState.Started(animation)
            }

        })
    }

    override fun startAnimation(view: View, duration: Long, vararg values: Float) {
        // Cancelling a running animator also fires its end callback, so an Ended state is posted
        // for the old run before the new one starts.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(*values).setDuration(duration)
        attachListeners()
        animator?.start()
    }

    override fun animate(
        startDelay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg values: Float
    ) {
        // Listeners are attached to each new animator, so a fresh instance never carries callbacks
        // from an earlier run.
        animator = ValueAnimator.ofFloat(*values)
        animator?.apply {
            this.duration = duration
        }
        animator?.interpolator = interpolator
        animator?.startDelay = startDelay
        attachListeners()
        animator?.start()
    }

    override fun release() {
        animator?.cancel()
        animator = null
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }
}
