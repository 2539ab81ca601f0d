/*
 * Binds each FaceFilter row to a looping Lottie animation chosen by its face type.
 * BaseQuickAdapter calls convert for every bound row, and the animation view is registered for
 * child clicks. Taps on it therefore reach whatever child-click listener is attached to the
 * adapter rather than being handled here.
 */
package com.mc.cpyr.module_magic_camera.adapter

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_magic_camera.LayoutIds
import com.mc.cpyr.module_magic_camera.ViewIds
import com.mc.cpyr.module_magic_camera.model.FaceFilter

class FaceTypeAdapter(data: MutableList<FaceFilter>) : BaseQuickAdapter<FaceFilter, BaseViewHolder>(
    LayoutIds.itemFaceType, data) {

    init {
        addChildClickViewIds(ViewIds.faceTypeAnimation)
    }

    override fun convert(helper: BaseViewHolder, item: FaceFilter) {
        val v = helper.getView<LottieAnimationView>(ViewIds.faceTypeAnimation)

        // Each of the four handled types sets both the animation file and the image folder its
        // frames come from. Any other type sets neither, so a recycled view keeps the animation it
        // last showed.
        when(item.type) {
            FaceType.CARTOON -> {
                v.setAnimation(StringDecoderA.decode(byteArrayOf(), 202))
                v.setImageAssetsFolder(StringDecoderB.decode(byteArrayOf(), 191))
            }
            FaceType.AGE_CHANGE -> {
                v.setAnimation(StringDecoderB.decode(byteArrayOf(), 119))
                v.setImageAssetsFolder(StringDecoderB.decode(byteArrayOf(), 92))
            }
            FaceType.SWAP_GENDER -> {
                v.setAnimation(StringDecoderB.decode(byteArrayOf(), 47))
                v.setImageAssetsFolder(StringDecoderA.decode(byteArrayOf(), 169))
            }
            FaceType.BACK_CHILDHOOD -> {
                v.setAnimation(StringDecoderA.decode(byteArrayOf(), 175))
                v.setImageAssetsFolder(StringDecoderB.decode(byteArrayOf(), 51))
            }
            else -> {}
        }

        // Looping forever and starting playback on every bind keeps each row animating after
        // scrolling rebinds it.
        v.setRepeatCount(LottieDrawable.INFINITE)

        v.playAnimation()
    }

}
