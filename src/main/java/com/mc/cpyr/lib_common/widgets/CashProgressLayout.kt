/*
 * A RelativeLayout that inflates a data-bound cash progress layout and exposes observable fields
 * the layout binds to: a mode read from styled attributes, the current progress, a label text and
 * a bar limit. Setting mMoney stores it, sets mProgress to its integer part, and then animates
 * mProgress from 0 up to that value over one second while moving the label along the bars.
 * Positions split at 30: values up to 30 fall on the first bar and the rest on the second.
 * cancelAnimation stops the running animation.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableAttrs
import com.mc.cpyr.lib_common.databinding.CashProgressBinding
import com.mc.cpyr.lib_common.game.bank.CoinBankManager

class CashProgressLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
    RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CashProgressBinding

    var mMode: ObservableField<Int> = ObservableField(0)
    private var animator: ValueAnimator? = null

    var mMoney = 0f
        set(value) {
            field = value
            // Progress jumps to the target first and the animation then counts it up again from 0.
            // For example, 45.7 sets 45 and then runs 0 to 45.
            mProgress.set(field.toInt())
            animateProgress(field.toInt())
        }

    var mProgress: ObservableField<Int> = ObservableField(0)

    // Only the label and the bar limit follow the new maximum; the stored value stays as it is.
    var mMax = 100
        set(value) {
            // The label shows the remaining amount as formatted by CoinBankManager, between the
            // strings from StringDecoderA and StringDecoderB. For example, a max of 100 with
            // mMoney at 40 formats 60.
            sMAX.set("${StringDecoderA.decryptString(byteArrayOf(), 188)}${CoinBankManager.instance.formatAmount((value - mMoney).toFloat())}${StringDecoderB.decryptString(byteArrayOf(), 26)}")
            // The limit is the new maximum minus 30, so 100 gives 70.
            mMaxProgress.set(value - 30)
        }


    var sMAX: ObservableField<String> = ObservableField()

    var mMaxProgress: ObservableField<Int> = ObservableField(0)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // The layout is bound before the attributes are read, so binding already exists when mMode
        // is set.
        bindLayout()
        var attributes: TypedArray? = null
        try {
            attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.attrs)
            val modeInt = attributes.getInt(StyleableAttrs.modeIndex, 0)
            mMode.set(modeInt)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The TypedArray is recycled even when reading it throws, and it stays null if
            // obtaining it failed.
            attributes?.recycle()
        }
    }

    private fun bindLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.cash_progress, this, true)
        // This hands the view itself to the binding, so layout expressions can read the observable
        // fields.
        binding.setLayout(this)
    }

    private fun animateProgress(newProgress: Int) {
        // end() jumps any previous run to its final value and fires its last update before a new
        // run begins.
        animator?.end()
        fun setAnimatedValue(value: Int) {
            mProgress.set(value)
            positionLabel(value)
        }
        // A zero or negative target returns here, which leaves mProgress at the value the setter
        // gave it and does not move the label.
        if (newProgress <= 0) return
        animator = ValueAnimator.ofInt(0, newProgress).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            repeatCount = 0
            addUpdateListener {
                setAnimatedValue(it.animatedValue as Int)
            }
            start()
        }
    }

    private fun positionLabel(value: Int) {
        var coordinates = IntArray(2)
        binding.firstProgress.getLocationInWindow(coordinates)
        val labelWidth = binding.progressLabel.width
        val offset = computeOffset(value)
        // The label is centred on the bar's window x plus the offset. For example, an x of 20, an
        // offset of 150 and a width of 40 give 150.
        val target = (coordinates[0] + offset - labelWidth / 2)
        val params = binding.progressLabel.layoutParams
        // Only ConstraintLayout params receive the margin, and with any other params the label
        // stays where it is.
        if (params is ConstraintLayout.LayoutParams) {
            params.marginStart = target
            binding.progressLabel.layoutParams = params
        }
    }

    // Values up to 30 fall on the first bar, the rest on the second one.
    private fun computeOffset(value: Int): Int {
        // For example, a 300 px first bar with max 30 at value 10 gives 100. At value 40, a 600 px
        // second bar with max 70 gives 300 + 85 = 385.
        return if (value <= 30) {
            (binding.firstProgress.width.toFloat() / binding.firstProgress.max * value).toInt()
        } else {
            binding.firstProgress.width + (binding.secondProgress.width.toFloat() / binding.secondProgress.max * (value - 30)).toInt()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringDecoderB.decryptString(byteArrayOf(), 137)
        }
    }

    fun cancelAnimation() {
        // Cancelling stops updates at the current frame and leaves mProgress and the label where
        // they were.
        animator?.cancel()
        animator = null
    }
}
