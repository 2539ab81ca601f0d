package com.mc.cpyr.lib_camera.model

import android.graphics.Bitmap
import com.mc.cpyr.lib_camera.FaceType

data class FaceImage(
    private val key: String?,
    private val bitmap: Bitmap?,
    private val path: String?,
    private val faceType: FaceType
){
    fun getPath(): String? = path
    fun getImage() = bitmap
    fun getType() = faceType
}
