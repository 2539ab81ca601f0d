package com.mc.cpyr.module_phrase.data

import android.util.Log
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.module_phrase.db.entity.PhraseEntity
import com.mc.cpyr.module_phrase.model.PhrasePair
import com.mc.cpyr.module_phrase.model.PhraseItem
import com.mc.cpyr.module_phrase.model.PhraseSection
import com.mc.cpyr.module_phrase.model.PhraseTag
import com.mc.cpyr.module_phrase.source.BankDao
import com.mc.cpyr.module_phrase.source.PhraseModel
import com.mc.cpyr.module_phrase.source.impl.PhraseModelImpl
import com.mc.cpyr.module_phrase.source.impl.ProgressStoreImpl
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository that assembles a quiz [PhraseSection] (a tag grid built from two entries and a list
 * of candidate answers) and reads two stored values into a [PhrasePair].
 */
class PhraseRepository {
    val phraseDb: PhraseModel by lazy { PhraseModelImpl() }
    val bankSource: BankDao by lazy { ProgressStoreImpl() }

    /**
     * Reads the two stored values from [bankSource] into a [PhrasePair].
     */
    suspend fun loadPhrase(): PhrasePair = withContext(Dispatchers.Default) {
        val curDefault = bankSource.currentDefault()
        val curTest = bankSource.currentTest()
        PhrasePair(curDefault, curTest)
    }

    /** Retries until a full section can be built; null when the database holds no phrase at all. */
    suspend fun getPhraseData(): PhraseSection? = withContext(Dispatchers.Default) {
        var phraseData: PhraseSection?
        do {
            phraseData = buildPhraseData()
        } while (phraseData == null && loadWord() != null)
        return@withContext phraseData
    }

    /** Builds one quiz section; returns null when no suitable entries were found. */
    private fun buildPhraseData(): PhraseSection? {
        // Randomly choose which grid row holds the correct phrase and which column holds the
        // correct segment answer.
        val tagNum = (0 until 4).random(Random)
        val rightAnswerTagIndex = (0 until 4).random(Random)
        Log.i(
            StringDecoderA.decode(byteArrayOf(), 46),
            StringDecoderB.decode(byteArrayOf(), 253) + tagNum + StringDecoderB.decode(byteArrayOf(), 23) + rightAnswerTagIndex +
                StringDecoderA.decode(byteArrayOf(), 184) + 1.0f
        )

        val containerPhrase = loadWord()
        Log.i(StringDecoderA.decode(byteArrayOf(), 28), StringDecoderB.decode(byteArrayOf(), 253) + containerPhrase)
        if (containerPhrase == null) {
            Log.i(StringDecoderA.decode(byteArrayOf(), 77), StringDecoderA.decode(byteArrayOf(), 237))
            return null
        }
        val containerPhraseSegment = selectOption(containerPhrase, rightAnswerTagIndex)
        Log.i(StringDecoderB.decode(byteArrayOf(), 67), StringDecoderA.decode(byteArrayOf(), 196) + containerPhraseSegment)

        val nonContainerPhrase = loadCandidate(tagNum, containerPhraseSegment, containerPhrase.phrase, 1f)
        Log.i(StringDecoderB.decode(byteArrayOf(), 186), StringDecoderA.decode(byteArrayOf(), 27) + nonContainerPhrase)
        if (nonContainerPhrase == null) {
            Log.i(StringDecoderA.decode(byteArrayOf(), 136), StringDecoderA.decode(byteArrayOf(), 81))
            return null
        }

        val map = buildGrid(
            tagNum,
            rightAnswerTagIndex,
            containerPhrase,
            nonContainerPhrase
        )

        val tagsList = buildOptions(
            tagNum,
            containerPhraseSegment,
            1f,
        )

        val phraseData = PhraseSection(
            tagNum,
            rightAnswerTagIndex,
            containerPhrase,
            nonContainerPhrase,
            containerPhraseSegment,
            map,
            tagsList
        )

        return phraseData
    }

    /** Loads the first entry of the grid. */
    private fun loadWord(): PhraseEntity? {
        return phraseDb.getCurrentPhrase()
    }

    /** Looks up the second entry of the grid for the given segment. */
    private fun loadCandidate(tagNum: Int, rightAnswerSegment: String, containerPhrase: String, averagePercentage: Float): PhraseEntity? {
        return phraseDb.findPhrase(tagNum, rightAnswerSegment, containerPhrase, averagePercentage)
    }

    /** Candidate answers: the queried phrases with [answer] inserted at a random position. */
    private fun buildOptions(tagNumColumn: Int, answer: String, averagePercentage: Float): MutableList<PhraseItem> {
        val similarWords = phraseDb.queryPhrases(
            tagNumColumn,
            answer,
            3,
            averagePercentage
        )
        val tagsList = similarWords.map {
            return@map PhraseItem(
                text = it,
            )
        }.toMutableList()
        tagsList.add((0..similarWords.size).random(Random), PhraseItem(text = answer))
        return tagsList
    }

    private fun buildGrid(
        tagNum: Int,
        rightAnswerTagIndex: Int,
        containerPhrase: PhraseEntity,
        nonContainerPhrase: PhraseEntity
    ): MutableList<PhraseTag> {
        val map: MutableList<PhraseTag> = mutableListOf()
        for (x in 0 until 4) { // row index
            for (y in 0 until 4) { // column index
                if (x == rightAnswerTagIndex && y == tagNum) {
                    // the crossing cell takes the first entry's text and is marked
                    map.add(PhraseTag(selectOption(containerPhrase, x), enabled = true))
                } else if (x == rightAnswerTagIndex) {
                    // other cells on that row take the second entry's text
                    map.add(PhraseTag(selectOption(nonContainerPhrase, y)))
                } else if (y == tagNum) {
                    // other cells in that column take the first entry's text
                    map.add(PhraseTag(selectOption(containerPhrase, x)))
                } else {
                    // remaining 9 cells start with no text
                    map.add(PhraseTag(null))
                }
            }
        }
        return map
    }


    private fun selectOption(containerPhrase: PhraseEntity, index: Int): String = when (index) {
        1 -> containerPhrase.b
        2 -> containerPhrase.c
        3 -> containerPhrase.d
        else -> containerPhrase.a
    }


    companion object {
        private val TAG = StringDecoderA.decode(byteArrayOf(), 154)
    }
}
