/*
 * Custom layout that spins a prize wheel and lists lottery stages. A throttled tap on the start
 * button checks the network and the remaining draw count, hides any earlier result, picks a prize
 * type by weight and rotates the wheel to that type's angle. Animation start and end are forwarded
 * to the registered listener, and the result view is shown at the end. Stage rows are bound
 * through StageAdapter, whose action clicks report an event, clear the item's won flag and forward
 * the position. Hosts supply data, counts and listeners through the public setters, and listeners
 * are dropped on detach.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.ui.EmptyBase
import com.mc.cpyr.lib_common.ui.showToastAlt
import com.mc.cpyr.lib_common.ui.showToastRes
import com.mc.cpyr.module_lottery.LayoutIds
import com.mc.cpyr.module_lottery.LotteryIds
import com.mc.cpyr.module_lottery.LotteryStringRes
import com.mc.cpyr.module_lottery.databinding.LotteryBinding
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.LotteryViewListener
import com.mc.cpyr.module_lottery.mvvm.view.LotteryViewListener.LotteryAnimListener
import com.mc.cpyr.module_lottery.mvvm.view.LotteryViewListener.LotteryItemClickListener
import com.mc.cpyr.module_lottery.mvvm.view.adapter.StageAdapter
import com.tz.gg.appproxy.WeightedPool
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class LotteryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ConstraintLayout(
    context, attrs, defStyleAttr
), LotteryViewListener {

    private lateinit var binding: LotteryBinding

    /**
     * bindStages replaces this with the caller's list, which the stage click handler then mutates
     * by index.
     */
    private var stages: MutableList<LotteryInfo.LotteryItem>
    private var stageAdapter: StageAdapter? = null

    /**
     * Resting angle of the wheel in degrees, kept below 360, used as the start value of the next
     * spin.
     */
    private var currentRotation = 0f
    /**
     * Draws left. A tap with zero or fewer shows a toast instead of spinning. Only setLotteryNum
     * changes it; spinning does not decrement it.
     */
    private var lotteryNum = 0

    private var animListener: LotteryAnimListener? = null
    private var itemClickListener: LotteryItemClickListener? = null

    /**
     * binding must be assigned before setupClickListener subscribes to binding.ivStart.
     * weightedPicker is declared after this block, so it is initialised later; this works because
     * it is first read inside a tap handler.
     */
    init {
        // Inflating with attachToRoot true makes the layout's views children of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), LayoutIds.layoutLotteryView, this, true
        )
        stages = ArrayList()
        setupClickListener()
    }

    /**
     * use the WeightedPool which added ranges and weights  of result
     */
    private val weightedPicker = WeightedPool<IntRange>().apply {
        add(WeightedPool.WeightedItem(20..50), LotteryType.GOLD.weight)
        add(WeightedPool.WeightedItem(60..70), LotteryType.RED_PACKET.weight)
        add(WeightedPool.WeightedItem(150..200), LotteryType.GIFT_BAG.weight)
    }

    /**
     * Each call builds a new adapter and a horizontal grid with span 3, so items fill three rows
     * down a column before moving right.
     */
    private fun bindStages(list: MutableList<LotteryInfo.LotteryItem>) {
        stages = list
        stageAdapter = StageAdapter(stages)

        val gridLayoutManager = GridLayoutManager(
            context, 3, RecyclerView.HORIZONTAL, false
        )
        binding.rvStages.layoutManager = gridLayoutManager
        binding.rvStages.adapter = stageAdapter

        stageAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                // Positions 0 to 2 each report their own event; later positions report none but
                // are still handled below.
                if (view.id == LotteryIds.idStageAction) {
                    when (position) {
                        0 -> {
                            EventReporter.reportFirstStageClick()
                        }
                        1 -> {
                            EventReporter.reportSecondStageClick()
                        }
                        2 -> {
                            EventReporter.reportThirdStageClick()
                        }
                    }
                    // won is cleared before the row is rebound, so it redraws in a non-won button
                    // state; then the host gets the position.
                    stages[position].won = false
                    adapter.notifyItemChanged(position)
                    itemClickListener?.onItemClick(position)
                }
            }
        })
    }

    /**
     * throttleFirst passes the first tap and drops further taps for one second.
     */
    private fun setupClickListener() {
        (
            binding.ivStart
        ).clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribeBy(onNext = {
            if (isNetworkAvailable()) {
                with(EmptyBase) {
                    // Zero or negative draws only show a toast; otherwise a visible result view is
                    // hidden before the spin starts.
                    if (lotteryNum <= 0) {
                        showToastAlt(e.b.a.a.a.a.a(byteArrayOf(), 240))
                    } else {
                        if (binding.viewResult.visibility == VISIBLE) binding.viewResult.visibility =
                            GONE
                        spin()
                    }
                }
            } else {
                showToastRes(LotteryStringRes.stringLottery2)
            }
        })
    }

    private fun isNetworkAvailable() = WorkScheduler.isEnabled()

    private fun pickLotteryType(): LotteryType {
        // The picked entry is mapped back to a type by weight alone, so types with equal weights
        // resolve to whichever values() lists first, and no match falls back to GOLD.
        val weight = weightedPicker.pick().weight
        return LotteryType.values().find { it.weight == weight }
            ?: LotteryType.GOLD
    }

    /**
     * Each end angle is four full turns (1440) plus a slot angle: GOLD 1710 = 1440 + 270,
     * RED_PACKET 1755 = 1440 + 315, GIFT_BAG 1620 = 1440 + 180. Storing the slot angle lets the
     * next spin start from the same visual position. It is stored as soon as the animation starts.
     */
    private fun spin() {
        val lotteryType = pickLotteryType()

        // Animate from the current angle to the target one, then remember where it rests.
        when (lotteryType) {
            LotteryType.GOLD -> {
                animateRotation(
                    lotteryType, currentRotation, 1710f
                )
                currentRotation = 270f
            }
            LotteryType.RED_PACKET -> {
                animateRotation(
                    lotteryType, currentRotation, 1755f
                )
                currentRotation = 315f
            }
            LotteryType.GIFT_BAG -> {
                animateRotation(
                    lotteryType, currentRotation, 1620f
                )
                currentRotation = 180f
            }
        }
    }

    /**
     * values are the start and end angles for the animated property. A new one-second ease-in-out
     * animator is built for each spin, and the listener receives the type chosen before the spin.
     */
    private fun animateRotation(
        lotteryType: LotteryType, vararg values: Float
    ) {
        binding.ivWheel.clearAnimation()
        val lotteryAnimator = ObjectAnimator.ofFloat(
            binding.ivWheel,
            e.b.a.a.a.a.a(byteArrayOf(), 182),
            *values
        )
        lotteryAnimator.interpolator = AccelerateDecelerateInterpolator()
        lotteryAnimator.duration = 1000L

        lotteryAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animListener?.onAnimationStart(lotteryType)
            }

            override fun onAnimationEnd(animation: Animator) {
                // The result view appears only once the rotation finishes.
                binding.viewResult.visibility = VISIBLE
                animListener?.onAnimationEnd(lotteryType)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        lotteryAnimator.start()
    }

    /**
     * Clearing the listeners on detach stops later callbacks from reaching the host. A host must
     * set them again if the view is reattached.
     */
    override fun onDetachedFromWindow() {
        animListener = null
        itemClickListener = null
        super.onDetachedFromWindow()
    }

    fun setLotteryAnimListener(listener: LotteryAnimListener?) {
        animListener = listener
    }

    /**
     * Every call rebuilds the adapter and layout manager from the given list.
     */
    fun setStageItemData(lotteryStages: MutableList<LotteryInfo.LotteryItem>) = bindStages(lotteryStages)

    fun setAutoLotterySwitch(isAuto: Boolean) {
        binding.autoLotteryView.autoLottery = isAuto
    }

    /**
     * Keeps the count used by the start-button check in step with the number the auto-lottery view
     * displays.
     */
    fun setLotteryNum(num: Int) {
        this.lotteryNum = num
        binding.autoLotteryView.autoNum = num
    }

    fun setSwitchBtnOnClickListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.autoLotteryView.setSwitchListener(listener)
    }

    fun setItemAdapterOnClickListener(listener: LotteryItemClickListener?) {
        itemClickListener = listener
    }

    companion object {}
}
