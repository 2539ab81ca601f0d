/*
 * Turns calls from the rest of the app into analytics events: every public function ends in one
 * EventDispatcher.track call, and none takes arguments or keeps state. The letter-named wrappers
 * build their event name at call time by handing a byte array and an integer to StringDecoder or
 * StringDecrypter, while the descriptively named methods pass a literal to track. The stage-click
 * aliases forward to their stage counterparts, so they report exactly what those report. No call
 * order is required, and each method can be called on its own.
 */
package com.mc.cpyr.lib_common.l

import android.content.Context
import app.strings.crypto.codec.runtime.StringDecoder
import app.strings.crypto.codec.runtime.StringDecrypter
import com.dn.vi.app.base.app.AppContextHolder
import com.tz.gg.appproxy.EventDispatcher

/**
 * A Kotlin object, so one instance is created on first use; it holds no fields, so a method's only
 * effect is the track call it makes.
 */
object EventReporter {

    /**
     * Returns the object itself, so EventReporter.instance.trackShow() and
     * EventReporter.trackShow() reach the same singleton.
     */
    val instance: EventReporter
        get() = this

    /**
     * Private, and fetched from AppContextHolder on every call, so the object never stores a
     * Context reference.
     */
    private fun getContext(): Context = AppContextHolder.getContext()

    /**
     * Nothing is cached: the helper runs on every call, and its result goes straight to
     * EventDispatcher.track.
     */
    fun trackEventA() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 142))
    }

    /**
     * Uses StringDecrypter rather than StringDecoder, and the wrappers mix the two helpers. When
     * copying a wrapper, keep its helper and integer together, because changing either one may
     * change the reported name.
     */
    fun trackEventB() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 173))
    }

    fun trackEventC() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 15))
    }

    fun trackEventD() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 89))
    }

    fun trackEventE() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 139))
    }

    fun trackEventF() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 123))
    }

    fun trackEventG() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 227))
    }

    fun trackEventH() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 205))
    }

    fun trackEventI() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 249))
    }

    fun trackEventJ() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 57))
    }

    /**
     * The integer does not identify the event on its own: 207 is paired here with StringDecrypter,
     * while trackEventLowerJ pairs 207 with StringDecoder.
     */
    fun trackEventK() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 207))
    }

    fun trackEventL() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 69))
    }

    fun trackEventM() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 94))
    }

    fun trackEventN() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 70))
    }

    fun trackEventO() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 122))
    }

    fun trackEventP() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 201))
    }

    fun trackEventQ() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 114))
    }

    fun trackEventR() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 200))
    }

    fun trackEventS() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 218))
    }

    fun trackEventT() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 152))
    }

    fun trackEventU() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 246))
    }

    fun trackEventV() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 188))
    }

    fun trackEventW() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 172))
    }

    fun trackEventX() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 239))
    }

    fun trackEventY() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 19))
    }

    /**
     * 159 goes with StringDecrypter here, while trackEventLowerO uses the same 159 with
     * StringDecoder, so search by helper and integer together when tracing an event.
     */
    fun trackEventZ() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 159))
    }

    fun trackEventLowerA() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 161))
    }

    /**
     * A separate wrapper with its own integer, 44, not an alias of trackEventLowerA, which passes
     * 161.
     */
    fun trackEventLowerA0() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 44))
    }

    fun trackEventLowerB() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 133))
    }

    /**
     * Likewise independent of trackEventLowerB: this one calls StringDecoder with 171, while that
     * one calls StringDecrypter with 133.
     */
    fun trackEventLowerB0() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 171))
    }

    fun trackEventLowerC() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 241))
    }

    fun trackEventLowerD() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 49))
    }

    fun trackEventLowerE() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 38))
    }

    fun trackEventLowerF() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 76))
    }

    fun trackEventLowerG() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 28))
    }

    fun trackEventLowerH() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 37))
    }

    fun trackEventLowerI() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 228))
    }

    /**
     * Counterpart of trackEventK's 207, here through StringDecoder.
     */
    fun trackEventLowerJ() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 207))
    }

    fun trackEventLowerK() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 101))
    }

    fun trackEventLowerL() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 160))
    }

    fun trackEventLowerM() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 11))
    }

    fun trackEventLowerN() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 137))
    }

    fun trackEventLowerO() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 159))
    }

    fun trackEventLowerP() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 127))
    }

    fun trackEventLowerQ() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 199))
    }

    fun trackEventLowerR() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 130))
    }

    fun trackEventLowerS() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 234))
    }

    fun trackEventLowerT() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 185))
    }

    fun trackEventLowerU() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 109))
    }

    fun trackEventLowerV() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 134))
    }

    /**
     * 228 goes through StringDecrypter here, while trackEventLowerI passes 228 to StringDecoder
     * instead.
     */
    fun trackEventLowerW() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 228))
    }

    fun trackEventLowerX() {
    EventDispatcher.track(StringDecrypter.decryptString(byteArrayOf(), 78))
    }

    fun trackEventLowerY() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 56))
    }

    /**
     * Last letter wrapper; the methods below call track directly, with no helper call.
     */
    fun trackEventLowerZ() {
    EventDispatcher.track(StringDecoder.decryptString(byteArrayOf(), 27))
    }

    // The names the callers report under; their event names were not kept with the first commit,
    // so each reports the hidden (empty) name like the wrappers above.
    fun awardCloseClick() = EventDispatcher.track("")

    /**
     * Expression bodies: each of these returns whatever EventDispatcher.track returns, so their
     * return types follow track's signature.
     */
    fun awardDoubleClick() = EventDispatcher.track("")

    fun awardShow() = EventDispatcher.track("")

    /**
     * The doubleAward methods come in Close, Confirm and Show sets for each of Mini, Reward and
     * Storage, nine in all.
     */
    fun doubleAwardCloseMini() = EventDispatcher.track("")

    fun doubleAwardCloseReward() = EventDispatcher.track("")

    fun doubleAwardCloseStorage() = EventDispatcher.track("")

    fun doubleAwardConfirmMini() = EventDispatcher.track("")

    fun doubleAwardConfirmReward() = EventDispatcher.track("")

    fun doubleAwardConfirmStorage() = EventDispatcher.track("")

    fun doubleAwardShowMini() = EventDispatcher.track("")

    fun doubleAwardShowReward() = EventDispatcher.track("")

    fun doubleAwardShowStorage() = EventDispatcher.track("")

    fun onAdShowSuccess() = EventDispatcher.track("")

    fun onRewardAdClick() = EventDispatcher.track("")

    fun onRewardAdShow() = EventDispatcher.track("")

    fun onRewardDialogShow() = EventDispatcher.track("")

    fun reportAdClick() = EventDispatcher.track("")

    /**
     * The continue-withdraw and take-now methods mirror each other as show, click and ad show, and
     * continue-withdraw adds an ad finish. Adding a step to one flow means adding a sibling method
     * here.
     */
    fun reportContinueWithdrawAdFinish() = EventDispatcher.track("")

    fun reportContinueWithdrawAdShow() = EventDispatcher.track("")

    fun reportContinueWithdrawClick() = EventDispatcher.track("")

    fun reportContinueWithdrawShow() = EventDispatcher.track("")

    fun reportShow() = EventDispatcher.track("")

    fun reportTakeNowAdShow() = EventDispatcher.track("")

    fun reportTakeNowClick() = EventDispatcher.track("")

    fun reportTakeNowShow() = EventDispatcher.track("")

    fun trackClose() = EventDispatcher.track("")

    fun trackConfirm() = EventDispatcher.track("")

    fun trackMakeMoneySourceAdShown() = EventDispatcher.track("")

    /**
     * The money-task events cover the dialog's show, its ad being shown and clicked, and its
     * close.
     */
    fun trackMoneyTaskAdClick() = EventDispatcher.track("")

    fun trackMoneyTaskAdShown() = EventDispatcher.track("")

    fun trackMoneyTaskClose() = EventDispatcher.track("")

    fun trackMoneyTaskDialogShow() = EventDispatcher.track("")

    fun trackShow() = EventDispatcher.track("")

    fun trackTaskSourceAdShown() = EventDispatcher.track("")

    // lucky wheel and scratch cards (their event names are hidden strings)
    fun reportLotteryShow() = EventDispatcher.track("")

    fun trackDraw() = EventDispatcher.track("")

    fun reportStageOneClick() = EventDispatcher.track("")

    fun reportStageTwoClick() = EventDispatcher.track("")

    fun reportStageThreeClick() = EventDispatcher.track("")

    /**
     * Alias: delegates to reportStageOneClick, so both names record the same event, and editing
     * that method changes this one too.
     */
    fun reportFirstStageClick() = reportStageOneClick()

    /**
     * Alias of reportStageTwoClick, following the same rule.
     */
    fun reportSecondStageClick() = reportStageTwoClick()

    /**
     * Alias of reportStageThreeClick.
     */
    fun reportThirdStageClick() = reportStageThreeClick()

    fun reportPageShow() = EventDispatcher.track("")

    fun reportScratchStart() = EventDispatcher.track("")

    // idiom game (its event names are hidden strings)
    fun trackPhraseShow() = EventDispatcher.track("")

    fun trackAdReject() = EventDispatcher.track("")

    fun trackAdContinue() = EventDispatcher.track("")

    fun trackAnswerClick() = EventDispatcher.track("")

    /**
     * Last report of the object; like every method here it takes no parameters, so detail such as
     * which answer mismatched must be carried by the choice of method.
     */
    fun trackMismatch() = EventDispatcher.track("")
}
