package com.vellafen.baselib

/** Layouts the baselib code names; the loading and toast layouts are not in res (0: none). */
object Layouts {
    const val loading = 0

    const val toast = 0
}
