package com.vellafen.apiimpl.news.util

/** The search keyword in typed text: the text without surrounding blanks, null when nothing is left. */
object KeywordParser {
    fun parse(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }
}
