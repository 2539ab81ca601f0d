/*
 * Pairs an optional bitmap and file path with its FaceType; key stays private.
 */
package com.mc.cpyr.lib_camera.model

import android.graphics.Bitmap
import com.mc.cpyr.lib_camera.FaceType

data class FaceImage(
    private val key: String?,
    val image: Bitmap?,
    val path: String?,
    val type: FaceType
)
