/*
 * Holds the state of a lottery page. On creation it fetches a Settings2 from RewardProvider on an
 * IO thread, then sets the remaining chances, the ready flag and the chance text from it on the
 * main thread. It also fills the history list with generated entries. Each draw click spends one
 * chance, shows an award and sends the updated config back through postConfig. onDrawClick writes
 * chances into config.count before saving, so config must already have been set by loadConfig's
 * callbacks when a draw happens. Every subscription is handed to addDisposable.
 */
package com.mc.cpyr.lib_coremodel.awardmap

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_coremodel.model.Settings2
import com.mc.cpyr.lib_coremodel.repository.RewardProvider
import io.reactivex.rxjava3.functions.Consumer as f_2

/**
 * Manages all lottery-related data
 * 彩票页面的ViewModel
 */
class LotteryViewModel : BaseViewModel() {

    // region Properties
    /**
     * Configuration
     */
    private lateinit var config: Settings2

    /**
     * Remaining chances
     */
    private var chances = 50

    /**
     * Click counter
     */
    private var clickCount = 0

    /**
     * History records
     */
    private val history = arrayListOf<String>()


    //发放奖励数据提供器
    private val model by lazy { RewardProvider() }


    // region LiveData
    /**
     * Whether the lottery is enabled
     */
    val readyState = MutableLiveData<Boolean>()

    /**
     * Chance display text
     */
    val chanceText = MutableLiveData<String>()

    /**
     * History records list
     */
    val historyList = MutableLiveData<ArrayList<String>>()

    /**
     * Award type
     */
    val awardType = MutableLiveData<GameAwardType>()

    /**
     * Whether to show award
     */
    val showAward = MutableLiveData<Boolean>()

    /**
     * Red packet amount
     */
    val redPacketAmount = MutableLiveData<Float>()

    /**
     * Gift bag amount
     */
    val giftBagAmount = MutableLiveData<Float>()

    /**
     * Gold amount
     */
    val goldAmount = MutableLiveData<Float>()

    // endregion

    // endregion

    /**
     * 生成抽奖记录
     */
    private fun generateTickets() {
        // The range 0..25 is inclusive, so 26 entries are added. Each entry joins fixed text
        // pieces, six random digits and a string from model.drawString().
        for (i in 0..25) {
            val prefix = e.b.a.a.a.a.a(byteArrayOf(), 90)
            val mid1 = e.b.a.a.a.b.a(byteArrayOf(), 192)
            // The first digit is remapped: a roll of 0, 1, 2 or 4 becomes 3, so this digit is
            // always one of 3, 5, 6, 7, 8 or 9.
            val part1 = (0..9).random().let { if (it == 0 || it == 1 || it == 2 || it == 4) 3 else it }
            val part2 = (0..9).random()
            val mid2 = e.b.a.a.a.a.a(byteArrayOf(), 174)
            val part3 = (0..9).random()
            val part4 = (0..9).random()
            val part5 = (0..9).random()
            val part6 = (0..9).random()
            val suffix = e.b.a.a.a.b.a(byteArrayOf(), 58)

            val randAmt = model.drawString()
            history.add("$prefix$mid1$part1$part2$mid2$part3$part4$part5$part6$suffix${randAmt}")
            // The same history list object is posted on every pass, so observers see it grow by
            // one entry each time.
            historyList.value = history
        }
    }

    /**
     * 更新奖励数据
     */
    fun updateAwardAmount(it: GameAwardType) {
        // Whatever award type is given, the amount is CoinBankManager's current total, sent to the
        // LiveData for that type. Any other type leaves all three unchanged.
        val amount = CoinBankManager.getInstance().getCurrentAmount()

        when (it) {
            GameAwardType.REDPACKET -> redPacketAmount.value = amount
            GameAwardType.GIFTBAG -> giftBagAmount.value = amount
            GameAwardType.GOLD -> goldAmount.value = amount
            else -> {}
        }
    }

    /**
     * 获取抽奖索引
     */
    fun rollIndex(): Int {
        // Both bounds are inclusive, so the index is one of five values, 0 to 4.
        return (0..4).random()
    }

    /**
     * 抽奖
     */
    fun onDrawClick(view: View) {
        // The chance is spent before the check. With chances at 0, a click leaves it at -1 and
        // only posts the message event.
        chances--

        if (chances < 0) {
            messageEvents().value = MessageEvent(e.b.a.a.a.b.a(byteArrayOf(), 237))
            return
        }

        clickCount++

        showAward.value = true
        val it = model.drawAward()
        // On every fourth counted click (clickCount 4, 8, 12 and so on) the drawn type goes to
        // awardType. The other clicks only refresh the amount for that type.
        if (clickCount % 4 == 0) awardType.value = it
        else updateAwardAmount(it)

        // config.count carries the new count into loadRecords, which saves config.
        config.count = chances
        // 更新抽奖次数
        chanceText.value = "${e.b.a.a.a.b.a(byteArrayOf(), 60)}$chances"
        loadRecords()
    }

    /**
     * A new printer tagged with the class's simple name is created on each call.
     */
    private fun createLogger(): Logger.Printer = Logger.tag(LotteryViewModel::class.java.simpleName)

    /**
     * loadConfig only starts the fetch, and generateTickets does not use its result.
     */
    init {
        loadConfig()
        generateTickets()
    }


    /**
     * 获取配置
     */
    private fun loadConfig() {
        // All three outcomes set config, chances, readyState and chanceText. A new Settings2()
        // supplies the defaults when the result is null or the fetch fails.
        val disposable = model.fetchConfig(e.b.a.a.a.a.a(byteArrayOf(), 68))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(f_2<Settings2> {
                    if (null != it) {
                        config = it
                        chances = it.count
                        readyState.value = it.enabled
                        chanceText.value = "${e.b.a.a.a.b.a(byteArrayOf(), 52)}$chances"
                    } else {
                        config = Settings2()
                        chances = config.count
                        readyState.value = config.enabled
                        chanceText.value = "${e.b.a.a.a.a.a(byteArrayOf(), 52)}$chances"
                    }
                }, f_2<Throwable> {
                    config = Settings2()
                    chances = config.count
                    readyState.value = config.enabled
                    chanceText.value = "${e.b.a.a.a.a.a(byteArrayOf(), 15)}$chances"
                    createLogger().d(e.b.a.a.a.b.a(byteArrayOf(), 94) + it.message)
                })
        addDisposable(disposable)
    }

    /**
     * 保存抽奖配置
     */
    private fun loadRecords() {
        // With the safe calls, no subscription is made when postConfig returns null. A successful
        // save result is ignored by EmptyConsumer, and errors are only logged.
        val disposable = model.postConfig(e.b.a.a.a.b.a(byteArrayOf(), 26), config)?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())?.subscribe(EmptyConsumer, f_2<Throwable> { createLogger().d(e.b.a.a.a.b.a(byteArrayOf(), 56) + it.message) })
        addDisposable(disposable)
    }

    companion object {
        init {
            // runs the decoder once on class load; the result is unused
            e.b.a.a.a.b.a(byteArrayOf(), 144)
        }
    }
}
