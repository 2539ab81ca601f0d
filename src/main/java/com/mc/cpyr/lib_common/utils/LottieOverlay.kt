package com.mc.cpyr.lib_common.utils

import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** Lays a looping animation (a pointing finger; finger.json is a plain placeholder) into a parent over an anchor view, offset by x/y px. */
class LottieOverlay {

    private var animationView: LottieAnimationView? = null

    fun attachTo(parent: ViewGroup, anchor: android.view.View, x: Int, y: Int) {
        val view = animationView ?: LottieAnimationView(parent.context).also {
            it.setAnimation("finger.json")
            it.repeatCount = LottieDrawable.INFINITE
            parent.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            animationView = it
        }
        view.x = anchor.x + x
        view.y = anchor.y + y
        view.playAnimation()
    }

    /** Lays the animation over [anchor] and returns it, for [detach]. */
    fun attachTo(parent: ViewGroup, anchor: android.view.View): android.view.View? {
        attachTo(parent, anchor, 0, 0)
        return animationView
    }

    /** Takes a laid animation out of its parent. */
    fun detach(view: android.view.View?) {
        view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        if (view === animationView) animationView = null
    }
}
