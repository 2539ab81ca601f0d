package com.tz.gg.kits.coroutine

/** The ad name a flow step names; the names are used as they come. */
fun map(name: String): String = name
