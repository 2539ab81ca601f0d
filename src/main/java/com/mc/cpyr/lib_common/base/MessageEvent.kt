package com.mc.cpyr.lib_common.base

/** A one-off message a view model hands to its screen. */
data class MessageEvent(val message: String)
