package com.vellafen.baselib

/** Layouts the baselib code names. */
object Layouts {
    val loading: Int
        get() = net.xandroidqv.ogctssonar.ao.R.layout.baselib_loading

    val toast: Int
        get() = net.xandroidqv.ogctssonar.ao.R.layout.baselib_toast
}
