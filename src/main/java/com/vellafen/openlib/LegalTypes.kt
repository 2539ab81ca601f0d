package com.vellafen.openlib

/** Types of the legal items. */
object LegalTypes {
    const val first = 1
    const val second = 2
    const val third = 3
}
