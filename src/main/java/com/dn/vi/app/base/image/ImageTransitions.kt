package com.dn.vi.app.base.image

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** The transition images come in with: a cross-fade that also fades out the placeholder. */
object ImageTransitions {

    private val crossFade: DrawableCrossFadeFactory =
        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    @JvmStatic
    fun defaultFactory(): DrawableCrossFadeFactory = crossFade

    @JvmStatic
    fun transitionFactory(): DrawableCrossFadeFactory = crossFade

    @JvmStatic
    fun defaults(): DrawableCrossFadeFactory = crossFade
}

/** Other name of [ImageTransitions]. */
typealias ImageDefaults = ImageTransitions
