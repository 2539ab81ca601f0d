/*
 * Declares the phrase source: a random current phrase, a suspending answer check, and level-based
 * phrase lookup and value queries.
 */
package com.mc.cpyr.module_phrase.source

import com.mc.cpyr.module_phrase.db.entity.PhraseEntity

interface PhraseModel {

    companion object

    fun getCurrentPhrase(): PhraseEntity?
    suspend fun checkAnswer(phrase: String, answer: String): Boolean
    fun findPhrase(level: Int, char: String, pinyin: String, weight: Float): PhraseEntity?
    fun queryPhrases(level: Int, value: String, limit: Int, weight: Float): List<String>
}
