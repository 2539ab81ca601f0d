/*
 * A guide component that shows a single drawable, passed as a resource id, inside a newly created
 * FrameLayout, using the library's default anchor and fit position with a vertical offset of -20.
 */
package com.vellafen.module.dazibao.guideconfig

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView


/**
 * 图片资源引导页面
 * 
 * 在容器中显示传入的图片资源
 */
class GuideResourcePage(private val image: Int) : com.mc.cpyr.guide.config.GuideComponent {
    override fun getAnchor(): Int = com.mc.cpyr.guide.config.GuideComponent.defaultAnchor();

    override fun getView(inflater: LayoutInflater): View {
        // The non-null assertion throws if the inflater has no context.
        val context = inflater.context!!
        val container = FrameLayout(context)
        val imageView = ImageView(context)
        imageView.setImageResource(image)
        container.addView(imageView)
        return container
    }

    override fun getFitPosition(): Int = com.mc.cpyr.guide.config.GuideComponent.defaultFitPosition()

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = -20
}
