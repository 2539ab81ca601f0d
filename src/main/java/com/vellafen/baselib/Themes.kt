package com.vellafen.baselib

/** Themes the baselib code names; 0 takes the context's dialog theme. */
object Themes {
    const val loadingDialog = 0
}
