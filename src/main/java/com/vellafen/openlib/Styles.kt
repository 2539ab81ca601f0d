package com.vellafen.openlib

/** Styles the openlib code names; 0 keeps the host's dialog theme. */
object Styles {
    const val adDialogTheme = 0
}
