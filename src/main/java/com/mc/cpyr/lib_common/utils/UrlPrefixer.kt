package com.mc.cpyr.lib_common.utils

/**
 * Puts the ad-button prefix in front of a text unless it already starts with it. The prefix is none
 * of the first commit's texts that survived, so it is empty here and texts pass as they are.
 */
object UrlPrefixer {

    private const val PREFIX = ""

    val instance: UrlPrefixer
        get() = this

    fun addPrefixIfNeeded(text: String): String =
        if (text.startsWith(PREFIX)) text else PREFIX + text
}
