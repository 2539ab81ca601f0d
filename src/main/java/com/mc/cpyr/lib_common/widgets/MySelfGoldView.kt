/*
 * Shows a title and a total coin amount, both tinted with a color read from layout attributes.
 * addGold adds coins to the shared CoinBankManager balance. When the view tree has a lifecycle
 * owner, it also animates the displayed number from the old balance to the new one over 1000 ms.
 * setGoldNum only forwards to addGold, so it adds to the balance instead of replacing it.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.dn.vi.app.cm.log.Logs
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.StyleableAttrs
import com.mc.cpyr.lib_common.ViewIds
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory
import org.jetbrains.anko.textColor

// 总金币显示组件
class MySelfGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 标题
    lateinit var myselfTitle: AppCompatTextView
    // 金币数量
    lateinit var myselfGold: AppCompatTextView
    // 属性数据
    var color : Int = 0

    init {
        // 加载布局
        val rootView = inflate(context, LayoutIds.view_myself_gold, this)
        myselfTitle = rootView.findViewById(
            ViewIds.myself_title
        )
        myselfGold = rootView.findViewById(
            ViewIds.myself_gold
        )

        // 获取属性数据
        val typedArray: TypedArray = context
            .obtainStyledAttributes(
                attrs,
                StyleableAttrs.MySelfGoldView
            )

        // 属性
        color = typedArray.getColor(
            StyleableAttrs.MySelfGoldView_color,
            0
        )

        // 回收
        typedArray.recycle()

        // 修改颜色
        myselfTitle.textColor = color
        // Without a color attribute, color stays 0, which as an ARGB int is fully transparent, so
        // both labels become invisible.
        myselfGold.textColor = color
    }

    /**
     * 如果以动画的方式设置金币数量呢？
     */
    fun addGold(
        myself: Float
    ) {
        // If no lifecycle owner is found, for example before the view is attached, the animation
        // is skipped but the amount is still added below.
        findViewTreeLifecycleOwner()?.let {
            // The factory callback receives observable animation data, and only values flagged
            // isRepeated write their label into the text.
            val animation = AnimationFactory()
                .create(it,
                    AnimType.VALUE) { data ->
                    data.observe(it, Observer { d ->
                        if (d.isRepeated) myselfGold.text = "${d.label}"
                    })
                }
            // Read before addAmount runs so the animation starts at the old balance: with 100 held
            // and myself 20, it runs from 100 to 120.
            val currentAmount = CoinBankManager
                .getInstance()
                .getCurrentAmount()
            animation.startAnimation(
                myselfGold,
                1000,
                currentAmount,
                currentAmount + myself
            )
        }

        // 计算金额
        CoinBankManager
            .getInstance()
            .addAmount(myself)
    }

    /**
     * 设置值
     */
    fun setGoldNum(
        myself: Float
    ) {
        // 添加金币
        addGold(myself)


    }

    /**
     * 日志输出
     */
    private val logger: Logs.Logger
        get() = Logs.of(MySelfGoldView::class.java.simpleName)
}
