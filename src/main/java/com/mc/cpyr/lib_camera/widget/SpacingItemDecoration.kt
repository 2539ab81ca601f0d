/*
 * Spaces the items of a staggered grid whose columns alternate by even and odd span index. The dp
 * spacing is converted to pixels on each call, split between the facing sides of neighbouring
 * columns, and added in full below every item.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 获取当前item的layoutParams
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

        // 获取当前item的位置信息
        val spanIndex = layoutParams.spanIndex

        // 计算间隔像素
        val spacingPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing.toFloat(), Resources.getSystem().displayMetrics)
                .toInt()

        // 计算当前item的左右间隔
        if (spanIndex % 2 == 0) {
            // 靠左排列
            outRect.left = 0
            // At 8dp and density 2 this is 16px, so an even-span item gets 8px on its right and an
            // odd-span item 8px on its left, leaving a 16px gap between them.
            outRect.right = spacingPx / 2
        } else {
            // 靠右排列
            outRect.left = spacingPx / 2
            outRect.right = 0
        }

        // 计算上下间隔
        outRect.bottom = spacingPx
    }
}
