package com.tz.gg.popup.ui

/** A popup page its host closes: [dismiss] is called when the host goes away. */
interface PopupCallback {
    fun dismiss()
}
