package com.mc.cpyr.lib_common.utils.anim

/** The animations [AnimationFactory] makes. */
enum class AnimType {
    ZOOM,
    ROTATION,
    VALUE,
    TRANSLATE
}
