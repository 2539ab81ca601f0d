/*
 * Builds empty FrameLayout holders for ad loaders to fill. The two factories differ only in
 * height, match-parent versus wrap-content, and both give the frame a newly generated view id.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 广告容器 ViewHolder
 * 作用：为广告加载器提供一个干净的 ViewGroup 容器
 */
class AdContainerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * 创建宽高均填满父布局的容器
         */
        fun createMatchParentHolder(parent: ViewGroup): AdContainerHolder {
            // The frame is created in code with no children, so whatever the ad loader adds
            // becomes its only content.
            val container = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Each container gets its own generated id instead of having no id.
                id = ViewCompat.generateViewId()
                // The frame itself is left out of view state saving and restoring, so its
                // generated id never has to match on restore.
                isSaveEnabled = false
            }
            return AdContainerHolder(container)
        }

        /**
         * 创建宽度填满、高度包裹内容的容器
         */
        fun createWrapHeightHolder(parent: ViewGroup): AdContainerHolder {
            val container = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                id = ViewCompat.generateViewId()
                isSaveEnabled = false
            }
            return AdContainerHolder(container)
        }
    }
}
