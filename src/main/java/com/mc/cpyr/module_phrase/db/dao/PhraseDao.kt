/*
 * Random-pick queries over the phrase table. Per-column methods either fetch one whole row whose
 * column equals a keyword, skipping a given phrase, or return up to count distinct values of that
 * column other than the keyword.
 */
package com.mc.cpyr.module_phrase.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.mc.cpyr.module_phrase.db.entity.PhraseEntity

/**
 * Every method blocks until its query finishes; the A to D variants differ only in which column
 * they filter or return.
 */
@Dao
interface PhraseDao {

    /**
     * With RANDOM() and LIMIT 1, the row methods return null when the table is empty or no row
     * matches. For example, getRandomAValues("x", 3) over column a values x, y, y, z yields y and
     * z in random order, because GROUP BY collapses duplicates and x is excluded. A count of 0
     * gives an empty list, and in SQLite a negative count removes the limit.
     */
    @Query("SELECT * FROM phrase ORDER BY RANDOM() LIMIT 1")
    fun getRandomPhrase(): PhraseEntity?

    @Query("SELECT * FROM phrase WHERE a == :keyword AND phrase != :phrase ORDER BY RANDOM() LIMIT 1")
    fun getRandomPhraseByColumnA(keyword: String, phrase: String): PhraseEntity?

    @Query("SELECT * FROM phrase WHERE b == :keyword AND phrase != :phrase ORDER BY RANDOM() LIMIT 1")
    fun getRandomPhraseByColumnB(keyword: String, phrase: String): PhraseEntity?

    @Query("SELECT * FROM phrase WHERE c == :keyword AND phrase != :phrase ORDER BY RANDOM() LIMIT 1")
    fun getRandomPhraseByColumnC(keyword: String, phrase: String): PhraseEntity?

    @Query("SELECT * FROM phrase WHERE d == :keyword AND phrase != :phrase ORDER BY RANDOM() LIMIT 1")
    fun getRandomPhraseByColumnD(keyword: String, phrase: String): PhraseEntity?

    @Query("SELECT a FROM phrase WHERE a != :keyword GROUP BY a ORDER BY RANDOM() LIMIT :count")
    fun getRandomAValues(keyword: String, count: Int): List<String>?

    @Query("SELECT b FROM phrase WHERE b != :keyword GROUP BY b ORDER BY RANDOM() LIMIT :count")
    fun getRandomBValues(keyword: String, count: Int): List<String>?

    @Query("SELECT c FROM phrase WHERE c != :keyword GROUP BY c ORDER BY RANDOM() LIMIT :count")
    fun getRandomCValues(keyword: String, count: Int): List<String>?

    @Query("SELECT d FROM phrase WHERE d != :keyword GROUP BY d ORDER BY RANDOM() LIMIT :count")
    fun getRandomDValues(keyword: String, count: Int): List<String>?

}
