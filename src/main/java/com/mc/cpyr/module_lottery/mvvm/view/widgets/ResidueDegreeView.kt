/*
 * A ConstraintLayout that inflates a layout holding a switch and a text label, reads a count and
 * an on/off flag from styled attributes (both default 50 and true), and pushes them into those
 * children through property setters; callers hear toggles via setSwitchListener.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.strings.StringDecoderA
import com.mc.cpyr.module_lottery.LayoutIds
import com.mc.cpyr.module_lottery.LotteryIds
import com.mc.cpyr.module_lottery.LotteryStyleableRes

class ResidueDegreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var switchView: SwitchCompat
    private lateinit var label: AppCompatTextView

    /**
     * A negative value is stored but skips the label update, so setting -1 leaves the label
     * showing the previous count.
     */
    var autoNum: Int = 50
        set(value) {
            field = value
            if (value < 0) {
                return
            }
            label.text = StringDecoderA.decode(byteArrayOf(), 70) + value
        }

    var autoLottery: Boolean = true
        set(value) {
            field = value
            // Changing isChecked here also fires any listener already passed to setSwitchListener.
            switchView.isChecked = value
        }

    init {
        val view = View.inflate(context, LayoutIds.residueDegreeView, this)
        val typedArray =
            context.obtainStyledAttributes(attrs, LotteryStyleableRes.styleableAttrs)
        val num = typedArray.getInt(LotteryStyleableRes.styleableIndexFirst, 50)
        val auto = typedArray.getBoolean(LotteryStyleableRes.styleableIndexSecond, true)
        typedArray.recycle()
        switchView = view.findViewById(LotteryIds.autoLotterySwitch)
        label = view.findViewById(LotteryIds.autoNumText)
        // These assignments come after both findViewById calls because each setter writes to a
        // lateinit child view.
        autoNum = num
        autoLottery = auto
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchView.setOnCheckedChangeListener(listener)
    }
}
