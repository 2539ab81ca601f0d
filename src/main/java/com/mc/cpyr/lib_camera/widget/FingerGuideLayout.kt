/*
 * A full-window overlay that inflates its guide layout into itself. attachToActivity adds it on
 * top of an activity's decor view, and it takes itself off again on the first touch it receives.
 * Because removeFromParent works through the stored decor view, calling it before attachToActivity
 * does nothing.
 */
package com.mc.cpyr.lib_camera.widget

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.layout.FingerGuideLayoutBinding
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class FingerGuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var viewGroup: ViewGroup? = null
    var activity: Activity? = null
    var canTouchOtherView = false
    lateinit var binding: FingerGuideLayoutBinding
    lateinit var tranTargetPointF: PointF
    lateinit var highLightRect: Rect

    init {
        Log.d(
            StringDecoderA.decryptString(byteArrayOf(), 242),
            StringDecoderB.decryptString(byteArrayOf(), 204)
        )
        initBinding()
    }

    private fun initBinding() {
        // With attachToRoot true, the inflated layout becomes a child of this view and the binding
        // refers to it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.fingerGuideLayout,
            this, true
        )
    }


    fun removeFromParent() {
        viewGroup?.removeView(this)
    }

    fun attachToActivity(activity: Activity) {
        viewGroup = activity.window.decorView as ViewGroup
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewGroup!!.addView(this)
    }




    override fun onTouchEvent(event: MotionEvent?): Boolean {
        removeFromParent()
        // Returning true consumes the touch, so views under the overlay do not receive it.
        return true
    }
}
