/*
 * Drives a phrase-matching game screen: it loads a board of phrases and a pair of progress records
 * from PhraseRepository, checks the player's chosen answer, updates and saves the progress
 * counters, and hands awards to an AwardController whose callbacks come back to this class.
 * Construction starts restoring progress and then starts loading the board, each in its own
 * coroutine. The isRunning flag is set when an answer is submitted and cleared when an ad is
 * shown. In onAward it decides whether the award counts as a finished round, which reloads the
 * board and increments completedCount.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoder
import app.strings.TextDecoder
import com.dn.vi.app.base.app.AppContextHolder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.viewmodel.BaseViewModel
import com.mc.cpyr.module_phrase.data.AwardController
import com.mc.cpyr.module_phrase.data.PhraseRepository
import com.mc.cpyr.module_phrase.model.PhraseItem
import com.mc.cpyr.module_phrase.model.PhrasePair
import com.mc.cpyr.module_phrase.model.PhraseSection
import com.mc.cpyr.module_phrase.model.PhraseTag
import kotlinx.coroutines.delay

class PhraseViewModel : BaseViewModel(), AwardController.AwardListener {

    private val repository: PhraseRepository by lazy { PhraseRepository() }

    private val boardData = MutableLiveData<PhraseSection>()
    private val progressData = MutableLiveData<PhrasePair>()
    private val selectedPhraseData = MutableLiveData<PhraseTag>()
    private val awardTypeData = MutableLiveData<Int>()
    private val completedCountData = MutableLiveData<Int>(0)
    /**
     * True from a submission until showAdAndAdvance, and read by onAward to pick award type 1 or
     * 2.
     */
    @Volatile
    private var isRunning = false
    /**
     * Guards submitAnswer against re-entry until its check coroutine finishes.
     */
    private var isSubmitting = false

    private val adHelper: AwardController by lazy {
        AwardController.Builder()
            .setListener(this)
            .build()
    }

    init {
        restoreProgress()
        loadData()
    }

    val awardType: MutableLiveData<Int> get() = awardTypeData
    val progress: MutableLiveData<PhrasePair> get() = progressData
    val selectedPhrase: MutableLiveData<PhraseTag> get() = selectedPhraseData
    val board: MutableLiveData<PhraseSection> get() = boardData
    val completedCount: MutableLiveData<Int> get() = completedCountData

    private fun showToast(text: String) {
        Toast.makeText(AppContextHolder.appContext(), text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Mutates the current pair in place: one use is always counted and major always advances. With
     * bonus, remaining, capacity and minor also rise by one. Both halves are saved, then the same
     * object is reassigned so observers are notified.
     */
    private fun recordProgress(bonus: Boolean) {
        progressData.value?.let { current ->
            current.first.used++
            if (bonus) {
                current.first.remaining++
                current.first.capacity++
            }
            current.second.major++
            if (bonus) {
                current.second.minor++
            }
            repository.bankSource.saveQuota(current.first)
            repository.bankSource.saveVersion(current.second)
            progressData.value = current
        }
    }

    /**
     * Quota limit minus used, or 0 when no progress has loaded. For example, limit 10 and used 3
     * give 7.
     */
    private fun computeRemaining(): Int {
        return progressData.value?.let { (quota, _) ->
            quota.limit - quota.used
        } ?: 0
    }

    // Phrases are laid out four to a row on the board.
    private fun currentPhrase(board: PhraseSection): PhraseTag {
        // end selects the row and start the column, so end 2 and start 1 give index 9.
        return board.tags[board.end * 4 + board.start]
    }

    fun loadData() {
        launch {
            repository.getPhraseData()?.let { boardData.value = it }
        }
    }

    /**
     * Capacity is saved in a coroutine, but isRunning is cleared at once, before the award flow
     * starts. A later onAward therefore posts type 2 and loads no new board.
     */
    fun showAdAndAdvance(activity: FragmentActivity) {
        progressData.value?.let { current ->
            current.first.capacity = 0
            launch {
                repository.bankSource.saveQuota(current.first)
                progressData.value = current
            }
            isRunning = false
            adHelper.handleAward(activity)
        }
    }

    /**
     * Only logs the update and changes no state.
     */
    override fun onAwardUpdate(score: Float, status: Int, reason: GameAwardType) {
        Log.i(
            TextDecoder.decode(byteArrayOf(), 241),
            StringDecoder.decode(byteArrayOf(), 46) + score +
                StringDecoder.decode(byteArrayOf(), 35) + status +
                StringDecoder.decode(byteArrayOf(), 129) + reason
        )
    }

    override fun onAward(score: Float) {
        Log.i(
            TextDecoder.decode(byteArrayOf(), 180),
            StringDecoder.decode(byteArrayOf(), 187) + isRunning +
                TextDecoder.decode(byteArrayOf(), 110) + score
        )
        // A positive score posts type 1 for a running round or 2 otherwise, then waits 300 ms
        // before the reload. A score of zero or less goes straight to the isRunning check.
        launch {
            if (score > 0) {
                awardTypeData.value = if (isRunning) 1 else 2
                delay(300)
            }
            if (isRunning) {
                loadData()
                completedCountData.value = (completedCountData.value ?: 0) + 1
            }
        }
    }

    fun submitAnswer(activity: FragmentActivity, selectedTag: PhraseItem) {
        if (isSubmitting) {
            return
        }
        isSubmitting = true
        isRunning = true
        val board = boardData.value ?: run {
            showToast(StringDecoder.decode(byteArrayOf(), 131))
            // Releases the guard while leaving isRunning true.
            isSubmitting = false
            return
        }
        val phrase = currentPhrase(board)
        // The chosen text is written into the phrase and published before the check, so the
        // selection shows even when the answer is wrong.
        phrase.note = selectedTag.text
        selectedPhraseData.value = phrase
        launch {
            val correct = repository.phraseDb.checkAnswer(phrase.text.orEmpty(), selectedTag.text)
            if (correct) {
                // checkAnswer can accept text that differs from the phrase. Only an exact match
                // earns the bonus counters, and a mismatch is reported instead.
                val displayMatch = phrase.text == selectedTag.text
                recordProgress(displayMatch)
                if (!displayMatch) {
                    EventReporter.trackMismatch()
                }
                adHelper.handleAward(activity, displayMatch, computeRemaining())
            } else {
                showToast(StringDecoder.decode(byteArrayOf(), 109))
            }
            // Released only after the check, so taps made during it are dropped.
            isSubmitting = false
        }
    }

    /**
     * Returns the first item whose text equals the board title, or null when there is no board or
     * no match.
     */
    fun findMatchingAnswer(): PhraseItem? {
        val board = boardData.value ?: run {
            Log.i(StringDecoder.decode(byteArrayOf(), 98), TextDecoder.decode(byteArrayOf(), 36))
            return null
        }
        for (i in board.items.indices) {
            if (board.items[i].text == board.title) {
                return board.items[i]
            }
        }
        return null
    }

    fun restoreProgress() {
        launch {
            // The bank source is restored before loadPhrase reads progress from it.
            repository.bankSource.restore()
            progressData.value = repository.loadPhrase()
        }
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 219)
        }
    }
}
