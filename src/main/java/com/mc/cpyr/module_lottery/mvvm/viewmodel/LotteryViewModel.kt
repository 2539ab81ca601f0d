/*
 * Holds the lottery state for the screen and exposes it through LiveData. loadState reads the
 * stored JSON through the repository and parses it with Gson. It falls back to a default
 * three-tier state with 30 chances when nothing is stored or the saved timestamp is from another
 * day. Each spin lowers the chance count, picks a weighted range, advances a prize tier through
 * recordDraw and saves the state again. Repository results are observed on the Android main
 * thread, so LiveData values are set there.
 */
package com.mc.cpyr.module_lottery.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import com.google.gson.Gson
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.l.PrefsStore
import com.mc.cpyr.lib_common.utils.DateFormatter
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.repository.LotteryRepository
import com.tz.gg.appproxy.WeightedPool
import obfuscation.strings.runtime.codec.text.StringDecoder
import obfuscation.strings.runtime.codec.text.StringDecryptor

class LotteryViewModel : BaseViewModel() {

    val state = MutableLiveData<LotteryInfo>()
    val chances = MutableLiveData<Int>()
    val prizes = MutableLiveData<MutableList<LotteryInfo.LotteryItem>>()

    private val ranges = MutableLiveData<WeightedPool.WeightedItem<IntRange>>()
    val rangesLiveData: MutableLiveData<WeightedPool.WeightedItem<IntRange>> get() = ranges

    private val repository: LotteryRepository by lazy { LotteryRepository() }

    fun getRanges(): WeightedPool.WeightedItem<IntRange> {
        return repository.buildRanges()
    }

    private fun provideGson(): Gson = AppContextHolder.Companion.instance().gson()

    private fun toasterOf(): Logger.Printer = Logger.tag(StringDecoder.decode(byteArrayOf(), 224))


    /**
     * recordDraw reads these items by position 0, 1 and 2, so the list must keep at least three
     * entries in this order.
     */
    private fun createDefaultState(): LotteryInfo = LotteryInfo(
        items = mutableListOf(
            LotteryInfo.LotteryItem(1, 0, 5, false),
            LotteryInfo.LotteryItem(5, 0, 10, false),
            LotteryInfo.LotteryItem(10, 0, 15, false),
        )
    )

    /**
     * Serializes the whole state to JSON and stores it. A null state is skipped. Success or
     * failure is only logged, and addDisposable tracks the subscription.
     */
    private fun saveState(state: LotteryInfo?) {
        if (null == state) return
        val json: String = provideGson().toJson(state)
        addDisposable(repository.saveState(json)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                toasterOf().info(StringDecoder.decode(byteArrayOf(), 227))

            })
            { ex ->
                toasterOf().error(StringDecryptor.decryptString(byteArrayOf(), 235) + ex.message)
            })
    }


    /**
     * The number of draws made is totalChances minus leftover; for example, 30 and 25 give 5,
     * which falls in the first branch and advances item 0.
     */
    private fun recordDraw(leftover: Int) {
        val st = state.value ?: return
        st.remainingChances = leftover
        val drawCount = st.totalChances - leftover
        toasterOf().info(StringDecoder.decode(byteArrayOf(), 1) + drawCount + StringDecryptor.decryptString(byteArrayOf(), 9))
        // The number of draws used decides which prize tier advances
        when {
            // Draw counts 0 to 5 advance item 0, 6 to 15 advance item 1, and 16 to 30 advance item
            // 2; at 31 or more nothing changes and prizes is not updated.
            drawCount < 6 -> {
                st.items[0].prize++
                if (st.items[0].prize == 5) st.items[0].won = true
            }

            drawCount < 16 -> {
                st.items[1].prize++
                if (st.items[1].prize == 10) st.items[1].won = true
            }

            drawCount < 31 -> {
                // Item 2's prize stops increasing at 30, while won is set only at the moment it
                // equals 15.
                if (st.items[2].prize < 30)
                    st.items[2].prize++
                if (st.items[2].prize == 15) st.items[2].won = true
            }

            else -> return
        }
        // Posts the same mutable list object that state holds, so observers of prizes and of state
        // see the same items.
        prizes.value = st.items
    }


    fun loadState() {
        toasterOf().info(StringDecryptor.decryptString(byteArrayOf(), 223))
        addDisposable(repository.readState()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ s ->
                if (s.isNotEmpty()) {
                    val parsed: LotteryInfo = provideGson().fromJson(s, LotteryInfo::class.java)
                    // A stored state from an earlier day is replaced by a fresh default with 30
                    // chances; otherwise chances resumes from the saved remainingChances.
                    if (DateFormatter.isDifferentDay(parsed.timestamp)) {
                        state.value = createDefaultState()
                        chances.value = 30
                    } else {
                        state.value = parsed
                        chances.value = parsed.remainingChances
                    }
                } else {
                    // An empty string is treated as no saved state.
                    state.value = createDefaultState()
                    chances.value = 30
                }
            }
            ) { err ->
                toasterOf().error(StringDecoder.decode(byteArrayOf(), 64) + err.message)
                // On a read error the state falls back to the default, but chances keeps whatever
                // value it already had.
                state.value = createDefaultState()
            })
    }

    /**
     * Saves a fresh default when the current state's timestamp is on another day, otherwise saves
     * the current state; a null current state in that path results in no write.
     */
    fun resetIfExpired() {
        if (DateFormatter.isDifferentDay(state.value?.timestamp))
            saveState(createDefaultState())
        else
            saveState(state.value)
    }

    fun spin() {
        // A null chance count is treated as 30, so a spin before loading yields 29.
        val remaining = (chances.value ?: 30) - 1
        // With no chances left, the negative value is stored through PrefsStore and a message
        // event is posted; nothing is reported, picked or saved.
        if (remaining < 0) {
            PrefsStore.instance.setCounter(remaining)
            messageEvents().value = MessageEvent(StringDecryptor.decryptString(byteArrayOf(), 36))
            return
        }

        EventReporter.trackDraw()

        chances.value = remaining
        // Order matters: chances is updated first, then a range is picked, then recordDraw
        // advances a tier from remaining before saveState writes the updated state.
        ranges.value = getRanges()
        recordDraw(remaining)
        saveState(state.value)
    }

    class ViewModelMarker
}
