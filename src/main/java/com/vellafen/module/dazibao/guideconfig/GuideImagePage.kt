/*
 * A guide component that inflates GuideImageBinding and forwards debounced taps on its image to
 * the optional listener given at construction; with null, taps do nothing. Anchor and fit position
 * come from the library defaults, with fixed offsets of -18 and 90.
 */
package com.vellafen.module.dazibao.guideconfig

import android.view.LayoutInflater
import android.view.View
import com.vellafen.module.dazibao.databinding.GuideImageBinding
import com.vellafen.openlib.click.setDebouncedClick

/**
 * 完整引导页面
 * 
 * 显示引导图，点击后触发传入的点击事件
 */
class GuideImagePage(private val click: View.OnClickListener?) : com.mc.cpyr.guide.config.GuideComponent {
    
    override fun getAnchor(): Int = com.mc.cpyr.guide.config.GuideComponent.defaultAnchor();

    override fun getView(inflater: LayoutInflater): View {
        val tutorialBinding = GuideImageBinding.inflate(inflater)
        tutorialBinding.imageView.setDebouncedClick { v: View ->
            click?.onClick(v)
        }
        return tutorialBinding.root
    }

    override fun getFitPosition(): Int = com.mc.cpyr.guide.config.GuideComponent.defaultFitPosition()

    override fun getXOffset(): Int = -18

    override fun getYOffset(): Int = 90

}
