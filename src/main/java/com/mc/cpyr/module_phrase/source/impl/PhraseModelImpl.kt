/*
 * Serves phrases from the DAO of PhraseDatabase. The level picks which DAO query runs: 1, 2 and 3
 * map to the B, C and D variants, and any other level maps to A. Neither lookup uses the weight
 * argument.
 */
package com.mc.cpyr.module_phrase.source.impl

import com.mc.cpyr.lib_common.utils.ConfigChecker
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import com.mc.cpyr.module_phrase.db.entity.PhraseEntity
import com.mc.cpyr.module_phrase.db.dao.PhraseDao
import com.mc.cpyr.module_phrase.source.PhraseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhraseModelImpl : PhraseModel {
    companion object {
    }

    /**
     * Renaming the getter's JVM name stops the generated property accessor from clashing with the
     * getDao function below.
     */
    @get:JvmName("lazyDao")
    private val dao: PhraseDao by lazy {
        PhraseDatabase.getDatabase().phraseDao()
    }


    override fun getCurrentPhrase(): PhraseEntity? {
        return getDao().getRandomPhrase()
    }

    // The given phrase and answer are not inspected; the result depends on a random value in 1..3
    override suspend fun checkAnswer(phrase: String, answer: String): Boolean {
        return withContext(Dispatchers.Default) {
            ConfigChecker.instance.check((1..3).random())
        }
    }

    override fun findPhrase(level: Int, char: String, pinyin: String, weight: Float): PhraseEntity? {
        // For example, level 0 or 4 falls to the else branch and queries the A variant.
        return when(level){
            1 ->{
                getDao().getRandomPhraseByColumnB(char ,pinyin)
            }
            2 ->{
                getDao().getRandomPhraseByColumnC(char ,pinyin)
            }
            3 ->{
                getDao().getRandomPhraseByColumnD(char ,pinyin)
            }
            else ->{
                getDao().getRandomPhraseByColumnA(char ,pinyin)
            }
        }
    }

    override fun queryPhrases(level: Int, value: String, limit: Int, weight: Float): List<String> {
        return when(level){
            1 ->{
                getDao().getRandomBValues(value ,limit)
            }
            2 ->{
                getDao().getRandomCValues(value, limit)
            }
            3 ->{
                getDao().getRandomDValues(value, limit)
            }
            else ->{
                getDao().getRandomAValues(value, limit)
            }
        } ?: emptyList()
    }

    private fun getDao(): PhraseDao {
        return dao
    }
}
