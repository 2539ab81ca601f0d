package com.vellafen.baselib

/** Layouts the baselib code names; the toast layout is not in res (0: none). */
object Layouts {
    val loading: Int
        get() = net.xandroidqv.ogctssonar.ao.R.layout.loading_dialog

    const val toast = 0
}
