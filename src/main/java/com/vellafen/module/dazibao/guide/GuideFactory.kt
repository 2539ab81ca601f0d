/*
 * Builds and immediately shows overlay guides that highlight a target view, in two variants that
 * share 8 dp highlight corners and padding and both block outside touches. The full variant adds a
 * resource image page followed by a clickable image page, and routes target and non-target taps to
 * separate callbacks. The simple variant uses alpha 0, overlays the target, shows one image page
 * and reacts only to target taps. Private listener classes adapt the nullable View.OnClickListener
 * and Callback arguments to the guide library's listener interfaces. An iterative Fibonacci
 * function sits alongside.
 */
package com.vellafen.module.dazibao.guide

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.strings.StringDecoderB
import com.mc.cpyr.guide.Guide
import com.mc.cpyr.guide.listener.OnGuideClickListener
import com.mc.cpyr.guide.listener.OnVisibilityChangedListener
import com.vellafen.api.model.Callback
import com.vellafen.baselib.util.DisplayUtil
import com.vellafen.module.dazibao.GuideImages
import com.vellafen.module.dazibao.guideconfig.GuideImagePage
import com.vellafen.module.dazibao.guideconfig.GuideResourcePage

/**
 * 引导工厂类
 * 
 * 职责：
 * - 创建完整引导
 * - 创建简单引导
 */
object GuideFactory {

    init {
        // Runs once when the object is first accessed; the result is discarded.
        StringDecoderB.decode(byteArrayOf(), 241)
    }
    
    /**
     * 创建完整引导
     * 
     * @param activity 宿主Activity
     * @param targetView 目标View
     * @param onTargetClick 目标点击回调
     * @param onCloseClick 非目标区域点击回调
     * @param onImageClick 引导图点击回调
     * @param onShowCallback 显示回调
     * @param onDismissCallback 消失回调
     * @return Guide实例
     */
    fun buildFullGuide(
        activity: FragmentActivity,
        targetView: View,
        onTargetClick: View.OnClickListener?,
        onCloseClick: View.OnClickListener?,
        onImageClick: View.OnClickListener?,
        onShowCallback: Callback<Boolean>?,
        onDismissCallback: Callback<Boolean>?
    ): Guide {
        // Each call creates a fresh builder, so no settings carry over between guides.
        val builder = Guide.Builder()
        builder.setTargetView(targetView)
        builder.setAlpha(178)
        // dpToPx converts 8 dp to pixels for the current display, so the rounding and padding
        // scale with screen density.
        builder.setHighlightCorner(DisplayUtil.dpToPx(8f))
        builder.setHighlightPadding(DisplayUtil.dpToPx(8f))
        builder.setOutsideTouchable(false)
        builder.setOverlayTarget(false)
        builder.setOnVisibilityChangedListener(GuideLifecycleCallback(onShowCallback, onDismissCallback))
        builder.setOnGuideClickListener(GuideTargetClickListener(onTargetClick, onCloseClick))
        // Components are added in this order: the full-guide resource image first, then the
        // clickable image page.
        builder.addComponent(GuideResourcePage(GuideImages.fullGuide))
        builder.addComponent(GuideImagePage(onImageClick))
        
        // show runs before returning, so callers receive an already visible guide and can keep it
        // for later use.
        val guide = builder.create(activity)
        guide.show(activity)
        return guide
    }
    
    /**
     * 创建简单引导
     * 
     * @param activity 宿主Activity
     * @param targetView 目标View
     * @param onClick 点击回调
     * @param onShowCallback 显示回调
     * @param onDismissCallback 消失回调
     * @return Guide实例
     */
    fun buildGuide(
        activity: FragmentActivity,
        targetView: View,
        onClick: View.OnClickListener?,
        onShowCallback: Callback<Boolean>?,
        onDismissCallback: Callback<Boolean>?
    ): Guide {
        val builder = Guide.Builder()
        builder.setTargetView(targetView)
        // Unlike the full guide, alpha is 0 here and overlayTarget is true.
        builder.setAlpha(0)
        builder.setHighlightCorner(DisplayUtil.dpToPx(8f))
        builder.setHighlightPadding(DisplayUtil.dpToPx(8f))
        builder.setOutsideTouchable(false)
        builder.setOverlayTarget(true)
        builder.setOnVisibilityChangedListener(GuideLifecycleCallbackAlt(onShowCallback, onDismissCallback))
        builder.setOnGuideClickListener(GuideSingleClickListener(onClick))
        builder.addComponent(GuideResourcePage(GuideImages.simpleGuide))
        
        val guide = builder.create(activity)
        guide.show(activity)
        return guide
    }
    
    // 点击监听器（完整引导）
    private class GuideTargetClickListener(
        private val onTargetClick: View.OnClickListener?,
        private val onCloseClick: View.OnClickListener?
    ) : OnGuideClickListener {
        /**
         * Returns true for every tap, whether or not the matching callback is null.
         */
        override fun onGuideClick(v: View, isTarget: Boolean): Boolean {
            if (isTarget) {
                onTargetClick?.onClick(v)
            } else {
                onCloseClick?.onClick(v)
            }
            return true
        }
    }
    
    // 点击监听器（简单引导）
    private class GuideSingleClickListener(
        private val onClick: View.OnClickListener?
    ) : OnGuideClickListener {
        override fun onGuideClick(v: View, isTarget: Boolean): Boolean {
            // Taps outside the target are ignored, but true is still returned.
            if (isTarget) {
                onClick?.onClick(v)
            }
            return true
        }
    }
    
    // 生命周期回调（完整引导）
    private class GuideLifecycleCallback(
        private val onShow: Callback<Boolean>?,
        private val onDismiss: Callback<Boolean>?
    ) : OnVisibilityChangedListener {
        override fun onShown() {
            // Both callbacks always receive true; the value carries no state.
            onShow?.accept(true)
        }

        override fun onDismiss() {
            onDismiss?.accept(true)
        }
    }
    
    // 生命周期回调（简单引导）
    private class GuideLifecycleCallbackAlt(
        private val onShow: Callback<Boolean>?,
        private val onDismiss: Callback<Boolean>?
    ) : OnVisibilityChangedListener {
        override fun onShown() {
            onShow?.accept(true)
        }

        override fun onDismiss() {
            onDismiss?.accept(true)
        }
    }
    
    /**
     * 计算斐波那契数列第N项
     * 
     * @param n 项数
     * @return 第N项的值
     */
    fun fibonacci(n: Int): Int {
        // Computes the nth Fibonacci number iteratively; n below 2, negatives included, is
        // returned unchanged, so fibonacci(-3) is -3. For n = 4: the first sum gives current 1 at
        // index 2, the swap leaves previous 1 and current 1, the next sum gives 2 at index 3, the
        // swap leaves previous 2 and current 1, and the sum 3 at index 4 is returned. Results
        // overflow Int beyond n = 46.
        var index = 2
        if (n < 2) {
            return n
        }
        var current = 0
        if (2 <= n) {
            var previous = 1
            while (true) {
                // After each sum, previous and current swap, so current holds the older term and
                // this addition always yields the next term.
                current += previous
                if (index == n) {
                    return current
                }
                index++
                val temp = previous
                previous = current
                current = temp
            }
        }
        return current
    }
}
