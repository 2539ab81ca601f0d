/*
 * A floating money widget that inflates its own layout, starts an endless bobbing animation after
 * a random delay, and reports every tap to an external listener along with its position tag and
 * money value. It supplies the icon's drawable through ViewMoveAnimator.DrawableProvider, and
 * setCountDownGroup writes a highlighted countdown line into the countdown text view.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.ViewIds
import com.mc.cpyr.lib_common.utils.SpanStyler
import com.mc.cpyr.lib_common.utils.ViewMoveAnimator

class SuspenseMoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewMoveAnimator.DrawableProvider {

    /**
     * Null until a caller assigns it; while it is null, taps are silently dropped.
     */
    var listener: OnMoneyClickListener? = null
    private val icon: AppCompatImageView
    /**
     * Sent unchanged to the listener on each tap; the default comes from a decoded string until a
     * caller overwrites it.
     */
    var money = StringDecoderA.decryptString(byteArrayOf(), 240)
    private val countDownText: AppCompatTextView
    /**
     * Identifies this instance to the listener and stays empty unless a caller assigns it.
     */
    var positionTag = ""

    /**
     * Holds the infinite animation created in init; this class never cancels it, so it runs until
     * an owner stops it.
     */
    var translationYAnim: ObjectAnimator? = null

    init {
        // Inflating with this as the root attaches the layout to this view and returns the root,
        // so view here is this same widget.
        val view = View.inflate(context, LayoutIds.suspenseMoneyView, this)
        val layoutCountDown = view.findViewById<AppCompatTextView>(ViewIds.suspenseLayoutCountDown)
        icon = view.findViewById<AppCompatImageView>(ViewIds.suspenseMoneyIcon)
        val countdownGroup = view.findViewById<Group>(ViewIds.suspenseCountDownGroup)
        countDownText = view.findViewById<AppCompatTextView>(ViewIds.suspenseCountDownText)

        // 上下浮动的循环动画，随机延迟启动
        translationYAnim = ObjectAnimator.ofFloat(
            view,
            StringDecoderA.decryptString(byteArrayOf(), 192),
            -8f,
            8f,
            -8f
        )?.apply {
            // A delay of 0 to 1000 ms inclusive keeps several widgets from moving in step.
            startDelay = (0L..1000L).random()
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            // The values run -8, 8, -8 over 1500 ms, so each cycle ends where the next begins and
            // RESTART loops without a jump.
            repeatMode = ObjectAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }


        // A tap anywhere on the widget reports isTaken as true every time.
        setOnClickListener {
            listener?.onMoneyClicked(this, positionTag, money, true)
        }
    }

    /**
     * Returns whatever the icon currently shows, which may be null.
     */
    override fun getDrawable(): Drawable? {
        return icon.drawable
    }

    /**
     * Builds the text as a decoded prefix followed by time, then highlights the text of time in
     * the decoded colour; Color.parseColor throws if that string is not a valid colour.
     */
    fun setCountDownGroup(time: Int) {
        countDownText.text = SpanStyler.highlightAllStyled(
            "${StringDecoderA.decryptString(
                byteArrayOf(),
                100
            )}$time" + "",
            arrayOf(time.toString()),
            Color.parseColor(StringDecoderB.decryptString(byteArrayOf(), 101)),
            false
        )
    }

    class Placeholder

    /**
     * Receives the tapped view plus its tag and money value.
     */
    interface OnMoneyClickListener {
        fun onMoneyClicked(view: View, positionTag: String, money: String, isTaken: Boolean)
    }

}
