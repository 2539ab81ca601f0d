/*
 * Shows the user's gold balance in a rounded, colored container and animates changes to it. At
 * construction the view is visible only while AppProxy reports that it is not started. Its
 * container background is built from a color string read from styled attributes. setUserGold runs
 * an animation from the number currently displayed to the new value and rewrites the text on each
 * frame, so the displayed text is the only record of the balance.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.DrawableBuilder
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableAttrs
import com.mc.cpyr.lib_common.databinding.CommonUserWalletViewBinding
import com.mc.cpyr.lib_common.ui.formatFloat
import com.tz.gg.appproxy.AppProxy

class CommonUserWalletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CommonUserWalletViewBinding
    private var colorValue: String

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.commonUserWalletView,
            this,
            true
        )
        // Visibility is decided once here and is not checked again later.
        visibility = if (!AppProxy.instance.isStarted) VISIBLE else GONE
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, StyleableAttrs.commonUserWalletView)
        colorValue = obtainStyledAttributes.getString(StyleableAttrs.commonUserWalletViewColor)
            ?: e.b.a.a.a.a.a(byteArrayOf(), 166)
        // rounded rectangle background in the configured color
        val b2 = DrawableBuilder()
        val rounded = Shape.RECTANGLE
        b2.shape(rounded)
        b2.solidColor(colorValue)
        b2.cornerRadius(16.0f)
        val build = b2.build()
        // Corners are rounded with a radius of 16.
        binding.walletContainer.background = build
        obtainStyledAttributes.recycle()
    }

    private fun animateGold(gold: Float) {
        // The starting point is read back from the shown text; text that is not numeric, such as
        // an empty field before the first update, starts the animation from 0.
        val oldValue = binding.goldText.text.toString().toFloatOrNull() ?: 0f
        val anim = ValueAnimator.ofFloat(oldValue, gold).apply {
            duration = 1000L
        }
        anim.addUpdateListener {
            // On each frame the interpolated value is passed to formatFloat with 2 as its second
            // argument, so going from 0 to 10 shows intermediate values such as 5 before settling
            // on 10.
            val newValue = it.animatedValue as Float
            binding.goldText.text = formatFloat(newValue, 2).toString()
        }
        anim.start()
    }

    fun getIconView(): AppCompatImageView = binding.icon


    fun setUserGold(gold: Float) {
        animateGold(gold)
    }
}
