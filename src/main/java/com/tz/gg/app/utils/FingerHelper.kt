/*
 * Overlays a Lottie animation, built from the given asset folder and file, on a target view inside
 * a container. Construction registers the helper with the owner's lifecycle. Each showAt call
 * builds, positions and adds a new animation view; animationView keeps only the latest, which is
 * the one clearAnim cancels, and callers can detach the returned view with removeFromParent.
 */
package com.tz.gg.app.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.vellafen.api.storage.DisplayUtils

class FingerHelper(
    private val imageAssetsFolder: String,
    private val animationFile: String,
    private val repeat: Boolean,
    private val owner: LifecycleOwner
) : DefaultLifecycleObserver {
    private var animationView: LottieAnimationView? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    private fun createAnimationView(context: Context): LottieAnimationView {
        val animationView = LottieAnimationView(context)
        animationView.imageAssetsFolder = imageAssetsFolder
        animationView.setAnimation(animationFile)
        if (repeat) {
            animationView.repeatCount = LottieDrawable.INFINITE
        }
        animationView.playAnimation()
        return animationView
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    /**
     * Null views and views without a ViewGroup parent are ignored.
     */
    fun removeFromParent(v: View?) {
        if (v != null) {
            val parent = v.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(v)
            }
        }
    }

    fun showAt(
        container: ViewGroup,
        target: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeDp: Float = 60f
    ): View {
        val parentLocation = IntArray(2)
        val targetLocation = IntArray(2)
        container.getLocationInWindow(parentLocation)
        target.getLocationInWindow(targetLocation)
        animationView = createAnimationView(container.context)
        val widthPx = DisplayUtils.dpToPx(sizeDp)
        val sizePx = DisplayUtils.dpToPx(sizeDp)
        // x puts the overlay's left edge at the target's horizontal centre: target at 400,
        // container at 100, width 200 and offset 0 give 400 - 100 + 100 = 400.
        animationView!!.x =
            (targetLocation[0] - parentLocation[0] + target.width / 2 + offsetX).toFloat()
        // y centres the overlay vertically on the target with integer division: target top 300,
        // container top 100, height 100 and size 160 give 200 + (-60)/2 = 170.
        animationView!!.y =
            (targetLocation[1] - parentLocation[1] + (target.height - sizePx) / 2 + offsetY).toFloat()
        val lp = ViewGroup.LayoutParams(widthPx, sizePx)
        container.addView(animationView, lp)
        return animationView!!
    }
}
