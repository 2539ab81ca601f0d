/*
 * Builds the list of effect entries shown for a captured face, choosing the set by the face's
 * type. createEffects is the only public entry point. It dispatches to one private builder per
 * supported type. Each builder returns the face itself first, as an unselected, unpurchased entry
 * that carries a preview of itself. After it come sample entries decoded from drawable resources,
 * and the first of these is marked selected. The object keeps no state between calls, so each call
 * decodes its bitmaps again.
 */
package com.mc.cpyr.module_magic_camera.faceeffect

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.model.FaceImage
import com.mc.cpyr.module_magic_camera.DrawableIds
import com.mc.cpyr.module_magic_camera.model.ProcessedImage

object FaceEffectFactory {


    /**
     * This is a getter rather than a stored value, so it reads the application's Resources on each
     * access and needs AppContextHolder.app to be set before any builder runs.
     */
    private val resources: Resources get() = AppContextHolder.app.resources

    // A missing face image or an unhandled face type yields an empty list.
    fun createEffects(faceImage: FaceImage?): List<ProcessedImage> {
        // Each supported type maps to exactly one builder, which receives the possibly null bitmap
        // and supplies its own fallback.
        val temp = if (faceImage != null) {
            when (faceImage.type) {
                FaceType.AGE_CHANGE -> buildAgeChangeEffects(faceImage.image)
                FaceType.CARTOON -> buildCartoonEffects(faceImage.image)
                FaceType.SWAP_GENDER -> buildSwapGenderEffects(faceImage.image)
                FaceType.BACK_CHILDHOOD -> buildChildhoodEffects(faceImage.image)
                else -> ArrayList<ProcessedImage>()
            }
        } else ArrayList<ProcessedImage>()
        return temp
    }

    private fun buildChildhoodEffects(image: Bitmap?): List<ProcessedImage> {
        // When no bitmap came with the face, the bundled default face stands in, so the first
        // entry and its preview share the same bitmap.
        val bt = image ?: BitmapFactory.decodeResource(resources, DrawableIds.defaultFace)
        // Only the face entry gets a ready result; the level entries below pass none and leave
        // result to ProcessedImage's default.
        val preview = ProcessedImage.Preview2(true, bt)
        // Level entries run in ascending order, 10, 20 then 30, and the one at 10 is marked
        // selected as the initial choice.
        return arrayListOf(
            ProcessedImage(
                bt = bt, decr = StringDecoderB.decode(byteArrayOf(), 14), pos = 10, isSelect = false, isPurchase = false, result = preview
            ), ProcessedImage(
                bt = BitmapFactory.decodeResource(resources, DrawableIds.childhoodLevel10),
                decr = StringDecoderA.decode(byteArrayOf(), 188),
                pos = 10,
                isSelect = true,
            ), ProcessedImage(
                bt = BitmapFactory.decodeResource(resources, DrawableIds.childhoodLevel20),
                decr = StringDecoderA.decode(byteArrayOf(), 73),
                pos = 20,
            ), ProcessedImage(
                bt = BitmapFactory.decodeResource(resources, DrawableIds.childhoodLevel30),
                decr = StringDecoderB.decode(byteArrayOf(), 215),
                pos = 30,
            )
        )
    }

    private fun buildCartoonEffects(image: Bitmap?): List<ProcessedImage> {
        val bt = image ?: BitmapFactory.decodeResource(resources, DrawableIds.defaultFace)
        val preview = ProcessedImage.Preview2(true, bt)
        // The face entry sits at pos 0 and the single cartoon level at 50 is preselected, so this
        // list has exactly two entries.
        return arrayListOf(
            ProcessedImage(
                bt = bt,
                decr = StringDecoderA.decode(byteArrayOf(), 38),
                pos = 0,
                isSelect = false,
                isPurchase = false,
                result = preview
            ),
            ProcessedImage(
                bt = BitmapFactory.decodeResource(resources, DrawableIds.cartoonLevel50),
                decr = StringDecoderB.decode(byteArrayOf(), 143),
                pos = 50,
                isSelect = true,
            ),
        )
    }

    private fun buildAgeChangeEffects(image: Bitmap?): List<ProcessedImage> {
        val bt = image ?: BitmapFactory.decodeResource(resources, DrawableIds.defaultFace)
        val preview = ProcessedImage.Preview2(true, bt)
        // Age levels are listed in descending order, from 80 down to 50, and the entry at 80 is
        // the preselected one.
        return arrayListOf(
            ProcessedImage(
                bt = bt,
                decr = StringDecoderB.decode(byteArrayOf(), 124),
                pos = 0,
                isSelect = false,
                isPurchase = false,
                result = preview
            ),
            ProcessedImage(
                bt = BitmapFactory.decodeResource(resources, DrawableIds.ageLevel80),
                decr = StringDecoderA.decode(byteArrayOf(), 177),
                pos = 80,
                isSelect = true,

                ),
            ProcessedImage(
                bt = BitmapFactory.decodeResource(resources, DrawableIds.ageLevel70),
                decr = StringDecoderA.decode(byteArrayOf(), 27),
                pos = 70,
            ),
            ProcessedImage(
                bt = BitmapFactory.decodeResource(resources, DrawableIds.ageLevel60),
                decr = StringDecoderA.decode(byteArrayOf(), 208),
                pos = 60,
                ),
            ProcessedImage(
                bt = BitmapFactory.decodeResource(resources, DrawableIds.ageLevel50),
                decr = StringDecoderB.decode(byteArrayOf(), 205),
                pos = 50,
            )

        )
    }

    private fun buildSwapGenderEffects(image: Bitmap?): List<ProcessedImage> {
        val bt = image ?: BitmapFactory.decodeResource(resources, DrawableIds.defaultFace)
        val preview = ProcessedImage.Preview2(true, bt)
        // The face entry uses pos -1, which keeps it apart from the two level entries at 1 and 0;
        // the entry at 1 starts selected.
        return arrayListOf(
            ProcessedImage(
                bt = bt,
                decr = StringDecoderB.decode(byteArrayOf(), 84),
                pos = -1,
                isSelect = false,
                isPurchase = false,
                result = preview
            ),
            ProcessedImage(
                bt = BitmapFactory.decodeResource(resources, DrawableIds.swapGenderLevel1),
                decr = StringDecoderA.decode(byteArrayOf(), 153),
                pos = 1,
                isSelect = true,
            ),
            ProcessedImage(
                bt = BitmapFactory.decodeResource(resources, DrawableIds.swapGenderLevel0),
                decr = StringDecoderB.decode(byteArrayOf(), 10),
                pos = 0,
                ),
        )
    }
}
