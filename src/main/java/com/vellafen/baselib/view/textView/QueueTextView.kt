/*
 * Builds a linear layout holding three text views, added in first, second, third order, each
 * styled from its own group of XML attributes for text, color, size and style. The init block
 * reads every attribute, then creates the views, then adds them, so all three fields are set
 * before addChildViews uses them. Orientation is not set here, so it comes from the XML attributes
 * passed to LinearLayout or from its horizontal default.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.vellafen.baselib.Colors
import com.vellafen.baselib.Styleable
import org.jetbrains.anko.textColor

@SuppressLint("Recycle")
class QueueTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val firstView: TextView
    private val secondView: TextView
    private val thirdView: TextView

    init {
        // Any attribute missing from the XML falls back to the default color resource, a size of
        // 16, no text, and Typeface.NORMAL.
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.queueTextView)
        //主标题
        val firstTextColor =
            typedArray.getColor(Styleable.firstTextColor, resources.getColor(Colors.defaultColor))
        val firstText = typedArray.getString(Styleable.firstText)
        // getDimension returns pixels already scaled from the XML unit, but the 16 fallback is
        // used as is, so a missing size means 16 pixels rather than 16 sp.
        val firstTextSize =
            typedArray.getDimension(Styleable.firstTextSize, 16f)
        val firstTextStyle =
            typedArray.getInt(Styleable.firstTextStyle, Typeface.NORMAL)

        //副标题
        val secondTextColor =
            typedArray.getColor(Styleable.secondTextColor, resources.getColor(Colors.defaultColor))
        val secondText = typedArray.getString(Styleable.secondText)
        val secondTextSize =
            typedArray.getDimension(Styleable.secondTextSize, 16f)
        val secondTextStyle =
            typedArray.getInt(Styleable.secondTextStyle, Typeface.NORMAL)

        //辅助标题
        val thirdTextColor =
            typedArray.getColor(Styleable.thirdTextColor, resources.getColor(Colors.defaultColor))
        val thirdText = typedArray.getString(Styleable.thirdText)
        val thirdTextSize =
            typedArray.getDimension(Styleable.thirdTextSize, 16f)
        val thirdTextStyle =
            typedArray.getInt(Styleable.thirdTextStyle, Typeface.NORMAL)

        firstView = TextView(context).apply {
            text = firstText
            textColor = firstTextColor
            setTextSize(TypedValue.COMPLEX_UNIT_PX, firstTextSize)
            // The style integer from XML, such as Typeface.BOLD, is applied as the style on top of
            // the default typeface.
            setTypeface(Typeface.DEFAULT, firstTextStyle)
        }

        secondView = TextView(context).apply {
            text = secondText
            textColor = secondTextColor
            setTextSize(TypedValue.COMPLEX_UNIT_PX, secondTextSize)
            setTypeface(Typeface.DEFAULT, secondTextStyle)
        }

        thirdView = TextView(context).apply {
            text = thirdText
            textColor = thirdTextColor
            setTextSize(TypedValue.COMPLEX_UNIT_PX, thirdTextSize)
            setTypeface(Typeface.DEFAULT, thirdTextStyle)
        }

        addChildViews()
    }

    /**
     * 添加子视图
     */
    private fun addChildViews() {
        addView(firstView)
        addView(secondView)
        addView(thirdView)
    }
}
