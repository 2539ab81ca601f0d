/*
 * Shows a countdown number that, once the configured seconds have passed, is replaced by a close
 * icon. Construction inflates the layout, reads the seconds attribute (default 3) and starts the
 * timer immediately, keeping the view disabled until the timer finishes. cancelCountDown stops and
 * drops the timer.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.strings.StringDecoder
import com.dn.vi.app.cm.log.Logs
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableAttrs
import com.mc.cpyr.lib_common.ViewIds

// 定时关闭的可点击组件
class CountDownCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 倒计时控件
    private lateinit var countText: AppCompatTextView
    // 关闭控件
    private lateinit var closeIcon: AppCompatImageView
    // 倒计时器
    private var timer : CountDownTimer ?= null
    // 定时秒数
    private var seconds = 3

    init {
        // 加载
        val rootView = inflate(context, LayoutIds.view_count_down_close, this)
        countText = rootView.findViewById(ViewIds.count_down_text)
        closeIcon = rootView.findViewById(ViewIds.count_down_close)

        // If the seconds attribute is not set, getInteger falls back to 3.
        val typedArray = context
            .obtainStyledAttributes(
                attrs,
                StyleableAttrs.CountDownCloseView
            )

        // 加载时间
        seconds = typedArray.getInteger(
            StyleableAttrs.CountDownCloseView_seconds,
            3
        )

        // 回收
        typedArray.recycle()

        // 启动倒计时
        startCountDown()
    }

    /**
     * 启动倒计时
     */
    private fun startCountDown() {
        // Disabled so a click listener set by the caller does not fire until onFinish re-enables
        // the view.
        this.isEnabled = false
        // 启动倒计时
        timer = object : CountDownTimer(1000L * seconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                logger.log(StringDecoder.decryptString(byteArrayOf(), 168) + millisUntilFinished)
                // Shows seconds and then decrements it, so the first tick shows the configured
                // value: with 3, the label reads 3, then 2, and so on.
                countText.text = "${seconds}"
                seconds--
            }

            override fun onFinish() {
                logger.log(StringDecoder.decryptString(byteArrayOf(), 125))
                // Swaps the number for the close icon once the full time has elapsed.
                countText.visibility = View.GONE
                closeIcon.visibility = View.VISIBLE
                cancel()

                // 当倒计时结束
                this@CountDownCloseView.isEnabled = true
            }
        }
        timer?.start()
    }

    /**
     * 销毁定时器
     */
    fun cancelCountDown() {
        // If the timer is cancelled before it finishes, onFinish never runs, so the view stays
        // disabled and the icon stays hidden.
        timer?.cancel()
        timer = null
    }

    /**
     * 日志输出
     */
    private val logger: Logs.Logger
        get() = Logs.of(StringDecoder.decryptString(byteArrayOf(), 14))
}
