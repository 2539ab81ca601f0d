package com.mc.cpyr.lib_common.action

/** The camera home toolbar's action text. What it opened is not in the tree, so a press does nothing. */
object ToolbarActionHandler {
    fun handle() {}
}
