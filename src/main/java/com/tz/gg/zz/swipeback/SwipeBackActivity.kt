package com.tz.gg.zz.swipeback

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** An activity the user leaves by swiping its page to the right (when enabled): past a third of the width it closes. */
open class SwipeBackActivity : AppCompatActivity() {

    private var swipeBackEnabled = true
    private var downX = 0f

    fun setSwipeBackEnabled(enabled: Boolean) {
        swipeBackEnabled = enabled
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachSwipeBack() {
        val content = findViewById<View>(android.R.id.content)
        content.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> downX = event.rawX
                MotionEvent.ACTION_UP -> if (swipeBackEnabled && event.rawX - downX > view.width / 3f) finish()
            }
            swipeBackEnabled
        }
    }

    fun activityScope(): CoroutineScope = lifecycleScope
}
