package com.mc.cpyr.lib_camera

/** The face effects the camera offers; [value] names the effect in logs. */
enum class FaceType {
    AGE_CHANGE,
    CARTOON,
    SWAP_GENDER,
    BACK_CHILDHOOD;

    val value: String
        get() = name
}
