/*
 * Gathers analytics events behind one Kotlin object, so callers fire each event with a single
 * no-argument call. Each method in the first group builds its event name at call time. It passes a
 * byte array and an integer to one of two decoder objects and hands the result straight to
 * EventDispatcher.track. The later groups, split by page area in their comments, pass a string
 * literal to track with no decoding step. The object keeps no mutable state and needs no call
 * order, and every method runs synchronously on the caller's thread.
 */
package com.mc.cpyr.lib_camera.reporting

import android.content.Context
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.tz.gg.appproxy.EventDispatcher

/**
 * 事件上报统一入口
 * 事件名称在上报时解码
 */
object EventReporter {

    private val context: Context
        get() = AppContextHolder.getContext()

    /**
     * Each block-bodied wrapper from here down returns Unit, whatever track itself returns. Its
     * only work is the decode-then-track pair inside it.
     */
    fun reportA() {
        // The decode runs again on every call because nothing caches the decoded name. A method
        // that fires often repeats the decode each time. StringDecoderB is used here, and the
        // sibling wrappers switch between the B and A decoders with no pattern that follows the
        // method name.
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 197))
    }

    /**
     * An event is identified by both the decoder object and the integer together. A change to
     * either one points the method at a different input for decoding.
     */
    fun reportA0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 156))
    }

    fun reportB() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 19))
    }

    fun reportB0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 41))
    }

    /**
     * reportL, lower down, passes exactly these arguments, StringDecoderA with 36. Give one of
     * them different arguments if the two methods are meant to report apart.
     */
    fun reportC() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 36))
    }

    fun reportC0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 238))
    }

    fun reportD() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 255))
    }

    fun reportD0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 67))
    }

    fun reportE() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 200))
    }

    fun reportE0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 237))
    }

    /**
     * The same integer does not mean the same call when the decoder differs. For example, reportF0
     * pairs StringDecoderB with 104, while reportV pairs StringDecoderA with 104, so the two calls
     * differ.
     */
    fun reportF() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 155))
    }

    fun reportF0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 104))
    }

    fun reportG() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 220))
    }

    fun reportG0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 172))
    }

    fun reportH() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 229))
    }

    fun reportH0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 213))
    }

    fun reportI() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 243))
    }

    fun reportI0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 179))
    }

    fun reportJ() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 241))
    }

    fun reportJ0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 122))
    }

    fun reportK() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 99))
    }

    fun reportK0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 242))
    }

    /**
     * This matches reportC argument for argument. Any change to decryptString's inputs for one
     * must be weighed against the other.
     */
    fun reportL() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 36))
    }

    fun reportL0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 5))
    }

    fun reportM() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 249))
    }

    /**
     * Zero is passed through as it is. This method does not check the integer's range, and any
     * limit on it lies in the decoder.
     */
    fun reportM0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 0))
    }

    fun reportN() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 160))
    }

    fun reportN0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 179))
    }

    fun reportO() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 163))
    }

    fun reportP() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 165))
    }

    fun reportQ() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 31))
    }

    fun reportR() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 100))
    }

    /**
     * reportLowerI0 sends the same pair, StringDecoderB with 2. Tracking dashboards cannot tell
     * the two calls apart by the arguments alone.
     */
    fun reportS() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 2))
    }

    fun reportT() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 82))
    }

    fun reportU() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 79))
    }

    /**
     * This pairs StringDecoderA with 104, like reportLowerJ, while reportF0 uses 104 with
     * StringDecoderB.
     */
    fun reportV() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 104))
    }

    fun reportW() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 28))
    }

    fun reportX() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 7))
    }

    fun reportY() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 216))
    }

    fun reportZ() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 232))
    }

    /**
     * The lowercase-letter series follows the same shape as the uppercase series above. A suffixed
     * 0 marks a second, separate method, not a variant of the one without it.
     */
    fun reportLowerA() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 24))
    }

    fun reportLowerA0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 11))
    }

    fun reportLowerB() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 71))
    }

    fun reportLowerB0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 1))
    }

    fun reportLowerC() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 162))
    }

    fun reportLowerC0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 163))
    }

    fun reportLowerD() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 81))
    }

    fun reportLowerD0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 90))
    }

    fun reportLowerE() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 143))
    }

    fun reportLowerE0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 158))
    }

    fun reportLowerF() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 153))
    }

    fun reportLowerF0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 7))
    }

    fun reportLowerG() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 72))
    }

    fun reportLowerG0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 127))
    }

    fun reportLowerH() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 198))
    }

    fun reportLowerH0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 178))
    }

    fun reportLowerI() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 255))
    }

    /**
     * Same arguments as reportS.
     */
    fun reportLowerI0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 2))
    }

    fun reportLowerJ() {
        // Same arguments as reportV, StringDecoderA with 104.
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 104))
    }

    fun reportLowerJ0() {
        // Same arguments as reportG0, StringDecoderA with 172. Likewise, reportLowerI repeats
        // reportD, reportLowerC0 repeats reportO, reportLowerX0 repeats reportLowerB0 and
        // reportLowerW repeats reportR.
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 172))
    }

    fun reportLowerK() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 11))
    }

    fun reportLowerK0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 225))
    }

    fun reportLowerL() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 132))
    }

    fun reportLowerL0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 78))
    }

    fun reportLowerM() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 92))
    }

    fun reportLowerM0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 78))
    }

    fun reportLowerN() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 211))
    }

    fun reportLowerN0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 17))
    }

    fun reportLowerO() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 187))
    }

    fun reportLowerO0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 74))
    }

    /**
     * StringDecoderA with 11 differs from reportLowerA0 and reportLowerK. Both of those use
     * StringDecoderB with 11, so the decoder alone separates them.
     */
    fun reportLowerP() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 11))
    }

    fun reportLowerP0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 165))
    }

    fun reportLowerQ() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 236))
    }

    fun reportLowerQ0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 146))
    }

    fun reportLowerR() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 45))
    }

    fun reportLowerR0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 123))
    }

    fun reportLowerS() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 159))
    }

    fun reportLowerS0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 38))
    }

    fun reportLowerT() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 51))
    }

    fun reportLowerT0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 248))
    }

    fun reportLowerU() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 56))
    }

    fun reportLowerU0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 92))
    }

    fun reportLowerV() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 132))
    }

    fun reportLowerV0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 106))
    }

    fun reportLowerW() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 100))
    }

    fun reportLowerW0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 123))
    }

    fun reportLowerX() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 222))
    }

    fun reportLowerX0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 1))
    }

    fun reportLowerY() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 105))
    }

    fun reportLowerY0() {
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 80))
    }

    fun reportLowerZ() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 238))
    }

    fun reportLowerZ0() {
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 62))
    }

    // The names the callers report under; their event names were not kept with the first commit,
    // so each reports the hidden (empty) name like the wrappers above.
    @JvmField
    val instance: EventReporter = this

    // the photo pages' events
    fun reportCameraPageShow() = EventDispatcher.track("")
    /**
     * The expression-bodied methods from here on return whatever track returns, because their
     * return type is inferred. Callers that use the result would need care if track's signature
     * changes. These methods take their name from a compile-time literal and do no decoding.
     */
    fun reportCaptureClick() = EventDispatcher.track("")
    fun reportExitCanceled() = EventDispatcher.track("")
    fun reportExitConfirmed() = EventDispatcher.track("")
    fun reportExitDialogShow() = EventDispatcher.track("")
    fun reportGalleryClick() = EventDispatcher.track("")
    fun reportGalleryClose() = EventDispatcher.track("")
    fun reportGalleryFirstTabSelected() = EventDispatcher.track("")
    fun reportGallerySecondTabSelected() = EventDispatcher.track("")
    fun reportPermissionDenied() = EventDispatcher.track("")
    fun reportPermissionGranted() = EventDispatcher.track("")
    fun reportPermissionResult() = EventDispatcher.track("")
    fun reportPhotoClick() = EventDispatcher.track("")
    fun reportProgressDialogShow() = EventDispatcher.track("")
    fun reportResultClose() = EventDispatcher.track("")
    fun reportResultConfirm() = EventDispatcher.track("")
    fun reportResultShow() = EventDispatcher.track("")
    fun reportSettingsClick() = EventDispatcher.track("")
    fun reportSwitchClick() = EventDispatcher.track("")
    fun reportTorchClick() = EventDispatcher.track("")

    /**
     * Methods separated by blank lines behave exactly like the packed ones above. The spacing has
     * no effect on what is sent.
     */
    fun reportAdDialogClose() = EventDispatcher.track("")

    fun reportConfirmCancel() = EventDispatcher.track("")

    fun reportConfirmOk() = EventDispatcher.track("")

    fun reportLoadingClose() = EventDispatcher.track("")

    /**
     * Several names here are generic, such as this one, reportCloseClick and reportBackClick. Each
     * is one method shared by every caller that uses it, so calls from different screens reach
     * track identically.
     */
    fun reportDialogShow() = EventDispatcher.track("")

    fun reportCloseClick() = EventDispatcher.track("")

    fun reportLockScreenClick() = EventDispatcher.track("")

    fun reportHomeScreenClick() = EventDispatcher.track("")

    fun reportBothScreensClick() = EventDispatcher.track("")

    /**
     * The wallpaper-related methods sit in the same group as the photo pages' events. They send
     * through the same single-literal path.
     */
    fun reportWallpaperDetailShow() = EventDispatcher.track("")

    fun reportSetWallpaperClick() = EventDispatcher.track("")

    fun reportWallpaperUnlocked() = EventDispatcher.track("")

    fun reportApplyClick() = EventDispatcher.track("")

    fun reportApplyWallpaper() = EventDispatcher.track("")

    fun reportLiveWallpaperApplied() = EventDispatcher.track("")

    fun reportBackClick() = EventDispatcher.track("")

    fun reportDetailExit() = EventDispatcher.track("")

    /**
     * reportPageShown and reportTabSelected are distinct from reportResultShown and tabSelect
     * further down. Pick by exact name, since similar-looking methods are separate calls.
     */
    fun reportPageShown() = EventDispatcher.track("")

    fun reportTabSelected() = EventDispatcher.track("")

    // the change-background pages' names (events hidden like the ones above)

    fun recordClick() = EventDispatcher.track("")

    /**
     * These change-background methods use the same direct-literal form. Adding a new event means
     * adding one more method of this shape, with its literal, to the matching group.
     */
    fun reportBackgroundClick() = EventDispatcher.track("")

    fun reportCancelClick() = EventDispatcher.track("")

    fun reportContinueEditClick() = EventDispatcher.track("")

    fun reportCutoutStart() = EventDispatcher.track("")

    fun reportEditBack() = EventDispatcher.track("")

    /**
     * reportEditPageShow and reportEditBack are two independent calls. Nothing enforces that one
     * precedes the other.
     */
    fun reportEditPageShow() = EventDispatcher.track("")

    fun reportGalleryBack() = EventDispatcher.track("")

    fun reportGalleryItemClick() = EventDispatcher.track("")

    fun reportGalleryShow() = EventDispatcher.track("")

    fun reportModelPageShow() = EventDispatcher.track("")

    fun reportQuitDialogShow() = EventDispatcher.track("")

    fun reportReplacePortraitClick() = EventDispatcher.track("")

    fun reportResultBack() = EventDispatcher.track("")

    /**
     * Like every method in this object, this one only records the event. It does not show or load
     * anything itself.
     */
    fun reportSaveAdShow() = EventDispatcher.track("")

    fun reportSaveClick() = EventDispatcher.track("")

    fun reportShareClick() = EventDispatcher.track("")

    fun reportShareDialogClose() = EventDispatcher.track("")

    fun reportShareDialogShow() = EventDispatcher.track("")

    fun reportShareSessionClick() = EventDispatcher.track("")

    fun reportShareTimelineClick() = EventDispatcher.track("")

    /**
     * reportTabClick and reportTabChange are separate methods. A caller that wants both must call
     * each.
     */
    fun reportTabClick() = EventDispatcher.track("")

    fun reportTabChange() = EventDispatcher.track("")
    // the magic-camera pages' events
    fun childHood() = EventDispatcher.track("")
    /**
     * The magic-camera group starts with short verb-style names such as swapGender, cartoon and
     * ageChange. They are called the same way as the report-prefixed ones.
     */
    fun swapGender() = EventDispatcher.track("")
    fun cartoon() = EventDispatcher.track("")
    fun ageChange() = EventDispatcher.track("")
    /**
     * open_wx_click keeps its snake_case name. Callers must use it exactly as spelled, and Kotlin
     * will not resolve a camel-case form.
     */
    fun open_wx_click() = EventDispatcher.track("")
    fun closeIconClick() = EventDispatcher.track("")
    fun playButtonClick() = EventDispatcher.track("")
    fun tabSelect() = EventDispatcher.track("")
    fun reportItemClick() = EventDispatcher.track("")
    /**
     * The ordinal suffixes First through Fifth are five independent methods. No counter or index
     * ties them together, so the caller decides which one to fire.
     */
    fun reportBackChildhoodFirst() = EventDispatcher.track("")
    fun reportBackChildhoodSecond() = EventDispatcher.track("")
    fun reportBackChildhoodThird() = EventDispatcher.track("")
    fun reportBackChildhoodFourth() = EventDispatcher.track("")
    fun reportBackChildhoodFifth() = EventDispatcher.track("")
    /**
     * Ordinals here run First to Fourth. The age-change set has one method fewer than the
     * childhood set.
     */
    fun reportAgeChangeFirst() = EventDispatcher.track("")
    fun reportAgeChangeSecond() = EventDispatcher.track("")
    fun reportAgeChangeThird() = EventDispatcher.track("")
    fun reportAgeChangeFourth() = EventDispatcher.track("")
    /**
     * Cartoon and swap-gender have only the ordinals shown. There is no First method for either,
     * and callers needing one would have to add it.
     */
    fun reportCartoonSecond() = EventDispatcher.track("")
    fun reportSwapGenderSecond() = EventDispatcher.track("")
    fun reportSwapGenderThird() = EventDispatcher.track("")
    /**
     * reportResultShown differs from reportResultShow in the photo group. Both exist side by side
     * as separate methods.
     */
    fun reportResultShown() = EventDispatcher.track("")
    fun reportRewardGranted() = EventDispatcher.track("")
    /**
     * The last method follows the same one-call shape. Nothing after it runs, and the object needs
     * no teardown.
     */
    fun reportSubmitClick() = EventDispatcher.track("")
}
