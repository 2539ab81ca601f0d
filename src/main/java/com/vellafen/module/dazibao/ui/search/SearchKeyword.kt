/*
 * Holds one search term for the keyword list, empty by default.
 */
package com.vellafen.module.dazibao.ui.search

class SearchKeyword(
    val keyword: String = ""
)
