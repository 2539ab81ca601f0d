/*
 * Animates a copy of one view's image as it flies to another view inside a shared root. startFly
 * turns both views' window positions into coordinates relative to the root. It then adds a
 * temporary ImageView at the start bounds and runs an 800 ms value animation from 0 to 1, which
 * moves and resizes the copy toward the target. The animation comes from AnimationFactory and is
 * bound to the start view's activity. Its LiveData states forward progress, start and end to the
 * optional listener, and the copy is removed when the animation ends. startStaggered launches
 * several such flights 200 ms apart.
 */
package com.mc.cpyr.lib_common.utils

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.dn.vi.app.base.app.kt.findActivity
import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory

object ViewMoveAnimator {

    // 类加载时调用一次解码
    init {
        e.b.a.a.a.a.a(byteArrayOf(), 11)
    }

    // 绑定图片资源接口
    interface DrawableProvider {
        fun getDrawable(): Drawable?
    }

    // 界面信息数据类
    data class Bounds(val left: Int, val top: Int, val width: Int, val height: Int)

    // 动画监听器
    interface AnimationListener {
        fun onStart(animator: Animator)
        fun onEnd(animator: Animator)
        /**
         * Receives the animated fraction from 0 to 1, and is called before the fly view is moved
         * for that frame.
         */
        fun update(progress: Float)
    }

    /**
     * 计算并应用插值后的位置和大小到目标 View。
     */
    private fun View.interpolateView(
        start: Bounds,
        end: Bounds,
        fraction: Float
    ) {
        // 计算当前插值
        val currentX = start.left + (end.left - start.left) * fraction
        // Linear blend: a left of 100 moving to 300 at fraction 0.25 gives x = 150.
        val currentY = start.top + (end.top - start.top) * fraction
        val currentWidth = start.width + (end.width - start.width) * fraction
        val currentHeight = start.height + (end.height - start.height) * fraction

        // 应用到 View 上
        this.x = currentX
        this.y = currentY
        val layoutParams = this.layoutParams
        // Sizes are truncated by toInt. Assigning layoutParams back triggers a new layout, so the
        // new width and height take effect.
        layoutParams.width = currentWidth.toInt()
        layoutParams.height = currentHeight.toInt()
        this.layoutParams = layoutParams
    }

    // 交错启动多个飞行动画
    fun startStaggered(
        rootView: ViewGroup?, startView: View?, targetView: View?,
        staggerCount: Int, listener: AnimationListener?
    ) {

        // A count of zero or less logs a warning and starts nothing.
        if (staggerCount <= 0) {
            Log.w(e.b.a.a.a.b.a(byteArrayOf(), 201), e.b.a.a.a.a.a(byteArrayOf(), 103) + staggerCount)
            return
        }

        // 交错时间间隔 (ms)
        val staggerDelayMs: Long = 200L

        for (i in 0 until staggerCount) {
            // 核心逻辑：延迟启动 (i * 200ms)
            val delay = (i * staggerDelayMs).toLong()

            // 只有第一个动画设置监听器
            val currentAnimationListener =
                if (i == 0) listener
                else null

            // Every call adds its own fly view, so staggerCount copies appear in rootView.
            startFly(rootView, startView, targetView, currentAnimationListener, delay)
        }
    }

    /**
     * @param rootView 作用域
     * @param startView 播放动画作用视图
     * @param targetView 动画作用后到达的目标视图
     * @param listener 动画监听器
     * @param delay 动画开始时延
     */
    fun startFly(
        rootView: ViewGroup?, startView: View?, targetView: View?,
        listener: AnimationListener?, delay: Long
    ) {

        // All three views are needed to measure the positions, so a missing one logs a warning and
        // returns.
        if (rootView == null || startView == null || targetView == null) {
            Log.w(
                e.b.a.a.a.b.a(byteArrayOf(), 252),
                e.b.a.a.a.a.a(byteArrayOf(), 250) + rootView +
                        e.b.a.a.a.b.a(byteArrayOf(), 11) + startView +
                        e.b.a.a.a.a.a(byteArrayOf(), 209) + targetView
            )
            return
        }

        // A negative delay is rejected with a warning before anything is added to the layout.
        if (delay < 0L) {
            Log.w(e.b.a.a.a.b.a(byteArrayOf(), 122), e.b.a.a.a.b.a(byteArrayOf(), 85) + delay)
            return
        }

        val rootLoc = IntArray(2)
        val startLoc = IntArray(2)
        val endLoc = IntArray(2)

        // 获取在根布局内的相对位置 (绝对坐标/Window坐标)
        rootView.getLocationInWindow(rootLoc)
        startView.getLocationInWindow(startLoc)
        targetView.getLocationInWindow(endLoc)

        // 相对坐标 = 视图的 Window 坐标 - 根布局的 窗口坐标
        val startBounds = Bounds(
            startLoc[0] - rootLoc[0],
            startLoc[1] - rootLoc[1],
            startView.width,
            startView.height
        )
        // A root at (0, 80) and a target at (500, 120) give endBounds with left 500 and top 40.
        val endBounds = Bounds(
            endLoc[0] - rootLoc[0],
            endLoc[1] - rootLoc[1],
            targetView.width,
            targetView.height
        )

        val flyView = ImageView(rootView.context)

        // The image source is chosen in order: a DrawableProvider first, then an ImageView's
        // drawable, and otherwise the start view's background.
        if (startView is DrawableProvider) {
            flyView.setImageDrawable(startView.getDrawable())
        } else if (startView is ImageView) {
            flyView.setImageDrawable(startView.drawable)
        } else {
            flyView.background = startView.background
        }
        flyView.x = startBounds.left.toFloat()
        flyView.y = startBounds.top.toFloat()

        // The copy is added at the start view's size, so it first covers the start view exactly.
        rootView.addView(flyView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

        // When findActivity returns null, the let block is skipped and no animation is created.
        val lifecycleOwner = startView.context.findActivity()

        lifecycleOwner?.let {
            // animate is given the delay, 800L, an accelerate-decelerate interpolator and the
            // range 0f to 1f. The observer is tied to the activity's lifecycle.
            AnimationFactory()
                .create(
                    lifecycleOwner, AnimType.VALUE, { animatorLd ->
                        animatorLd.observe(lifecycleOwner, Observer { state ->
                            if (state.isRepeated) {
                                // The code treats repeated states as progress frames and reads the
                                // current fraction from their label as text.
                                val label = state.label
                                if (label != null) {
                                    // A label that fails to parse is caught and logged, so that
                                    // frame is skipped.
                                    try {
                                        listener?.update(label.toFloat())
                                        flyView.interpolateView(startBounds, endBounds, label.toFloat())
                                    } catch (ex: Exception) {
                                        Logger.tag(e.b.a.a.a.a.a(byteArrayOf(), 28))
                                            .d(e.b.a.a.a.b.a(byteArrayOf(), 38) + ex.message)
                                    }
                                }
                            } else if (state.isStarted) {
                                // The !! operator throws if a started state carries no animator.
                                listener?.onStart(state.animator!!)
                            } else if (state.isEnded) {
                                // The copy is removed before onEnd runs, so the listener sees it
                                // already detached.
                                rootView.removeView(flyView)
                                listener?.onEnd(state.animator!!)
                            }
                        })
                    })
                .animate(delay, 800L, AccelerateDecelerateInterpolator(), 0f, 1f)
        }
    }
}
