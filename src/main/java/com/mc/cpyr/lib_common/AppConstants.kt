package com.mc.cpyr.lib_common

object AppConstants {
    /** The close button's picture in the reward dialogs. */
    val BUTTON_CLOSE_DRAWABLERES: Int = R.drawable.cpyr_button_close
}
