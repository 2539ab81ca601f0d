package com.mc.cpyr.lib_camera

/** The face effects the camera offers; [value] names the effect in logs. */
enum class FaceType {
    AGE_CHANGE,
    BACK_CHILDHOOD,
    CARTOON,
    SWAP_GENDER;

    val value: String
        get() = name
}
