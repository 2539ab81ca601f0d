package com.vellafen.baselib

/** View ids the baselib code names. */
object Ids {
    val message: Int
        get() = net.xandroidqv.ogctssonar.ao.R.id.message
}
