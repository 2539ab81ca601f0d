package com.vellafen.openlib

/** Text ids of the legal items; their strings are not in res (0: none). */
object LegalTexts {
    const val firstTitle = 0
    const val firstSummary = 0
    const val secondTitle = 0
    const val secondSummary = 0
    const val thirdTitle = 0
    const val thirdSummary = 0
}
