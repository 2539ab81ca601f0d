package com.vellafen.baselib

import net.xandroidqv.ogctssonar.ao.R

/** Colours the baselib code names. */
object Colors {
    val defaultColor: Int
        get() = R.color.baselib_default_text
}
