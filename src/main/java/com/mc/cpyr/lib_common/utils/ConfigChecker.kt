package com.mc.cpyr.lib_common.utils

/**
 * Gate of the idiom game's answer check (missing from the first commit; written from its one caller,
 * PhraseModelImpl, which passes a level 1..3): nothing in the tree says more, so every positive level passes.
 */
class ConfigChecker private constructor() {
    fun check(level: Int): Boolean = level > 0

    companion object {
        val instance: ConfigChecker by lazy { ConfigChecker() }
    }
}
