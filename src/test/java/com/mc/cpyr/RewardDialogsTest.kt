/*
 * Exercises the common library's reward dialogs in a bare FragmentActivity, each shown through
 * NetworkGatedDialog, whose result callback appends the dialog's button code to results. start
 * brings up the app host, turns WorkScheduler on and binds a fresh coin bank, then waits until the
 * bank publishes its amount, so every test begins with a known balance. The tests check the coins
 * a gold dialog adds, the answers the reward and progress dialogs give, the toast shown while
 * WorkScheduler is off, and the exceptions two dialogs throw while binding their text. stop turns
 * AbTestController's flag back off after each test.
 */
package com.mc.cpyr

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_camera.dialog.ProgressDialogFragment
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.dialog.GoldRewardDialog
import com.mc.cpyr.lib_common.dialog.NetworkGatedDialog
import com.mc.cpyr.lib_common.dialog.RewardAdDialog
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.dialog.vest.AwardDialog
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.tz.dln.hft.AppHost
import com.tz.gg.appproxy.ab.AbTestController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardDialogsTest {

    /**
     * Created anew in start for each test; every dialog below attaches to its fragment manager.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Every answer the gated dialog passes back, in arrival order; tests clear it between dialogs
     * so each equality check sees only one dialog's answers.
     */
    private val results = mutableListOf<Int>()

    @Before
    fun start() {
        AppHost.start()
        // The gate shows its dialog only while this is true; gatedDialogOnlyWarnsWhileOffline sets
        // it false to get the toast instead.
        WorkScheduler.enabled = true
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // a bank with room: the reward dialogs refuse to show when it is full
        com.dn.vi.app.repo.kv.KvStore.put("", "")
        val bank = CoinBankManager.getInstance()
        // The bank manager is a single instance, so clearing the amount first lets the wait below
        // tell when the newly bound bank has posted its own value, rather than seeing one left by
        // an earlier test.
        bank.amountLiveData.value = null
        bank.bindBank(
            com.mc.cpyr.lib_common.game.bank.CoinBank.Builder().withInitialAmount(8.88f)
                .withDecimalPlaces(com.mc.cpyr.lib_common.game.bank.Decimal.THREE_DECIMAL)
                .withStartValue(100f).withMaxValue(90f)
                .withStandardRule(com.mc.cpyr.lib_common.game.bank.BankRewardPolicy()).build()
        )
        waitFor { bank.amountLiveData.value != null }
    }

    @After
    fun stop() {
        // The flag is process-wide, so a test that turns it on must not leave it on for the next.
        AbTestController.enabledFlag.set(false)
    }

    /**
     * Shows any dialog through the gate and returns only once the dialog's view exists, so callers
     * can use requireView straight after.
     */
    private fun show(dialog: com.dn.vi.app.scaffold.BaseDialogFragment) {
        NetworkGatedDialog(activity).show(dialog, activity.supportFragmentManager, "reward") { results += it }
        waitFor { dialog.view != null }
    }

    @Test
    fun rewardAdDialogStopsOnItsHiddenGoldText() {
        val dialog = RewardAdDialog.create(5)
        val stop = runCatching { show(dialog) }.exceptionOrNull()
        // RewardAdDialog.setGoldText: the text before the amount is hidden (""), so the span past "+" is out of range
        assertTrue(stop is IndexOutOfBoundsException)
        // Ties the index error to setGoldText itself, so the same exception thrown from another
        // method would fail the test.
        assertTrue(stop!!.stackTrace.any { it.className == RewardAdDialog::class.java.name && it.methodName == "setGoldText" })
    }

    @Test
    fun rewardDialogClosesAfterTheAdAndGoldDialogAddsItsCoins() {
        // Turned on here; the reward dialog below relies on it to get REWARD and then CLOSE from
        // the facade.
        AbTestController.enabledFlag.set(true)
        val bank = CoinBankManager.getInstance()
        val before = bank.getCurrentAmount()
        val gold = GoldRewardDialog.FACTORY.create(1.5f)
        show(gold)
        // The gold dialog credits its amount when shown, before any button is pressed: a balance
        // of B reads B + 1.5, with 0.001 allowed for float rounding.
        assertEquals(before + 1.5f, bank.getCurrentAmount(), 0.001f)
        gold.requireView().findViewById<View>(R.id.confirmButton).performClick()
        waitFor { results.isNotEmpty() }
        // Confirm answers BUTTON_NEGATIVE, which is -2.
        assertEquals(listOf(DialogInterface.BUTTON_NEGATIVE), results)

        // the reward dialog's watch button: with the service started the facade answers REWARD, then CLOSE
        results.clear()
        val reward = RewardDialog.FACTORY.create(0.5f)
        show(reward)
        // the pointing finger laid over the watch button has its animation
        val fingerHost = reward.requireView().findViewById<ViewGroup>(R.id.av)
        // Waits until a LottieAnimationView child of the finger host has its composition, so the
        // click below comes after the animation is in place.
        waitFor { (0 until fingerHost.childCount).any { (fingerHost.getChildAt(it) as? LottieAnimationView)?.composition != null } }
        reward.requireView().findViewById<View>(R.id.tvReward).performClick()
        // Waits for both the answer and the dismissal, since the dialog becomes null only after it
        // closes.
        waitFor { results.isNotEmpty() && reward.dialog == null }
        assertEquals(listOf(-2), results)

        // without it, the ad dialog asks for a hidden placement (""): the ad code answers ERROR and the dialog stays
        AbTestController.enabledFlag.set(false)
        results.clear()
        val again = RewardDialog.FACTORY.create(0.5f)
        show(again)
        again.requireView().findViewById<View>(R.id.tvReward).performClick()
        // A single pass of the main looper: the click's work has run, yet no answer came and the
        // dialog is still showing.
        shadowIdle()
        assertTrue(results.isEmpty())
        assertTrue(again.dialog!!.isShowing)
        // the button is given back, so the ad can be tried again
        assertTrue(again.requireView().findViewById<View>(R.id.tvReward).isEnabled)
    }

    /** The wallpaper's progress dialog: retry answers OK, which its caller takes for the unlock; cancel does not. */
    @Test
    fun progressDialogRetryAnswersOkAndCancelDoesNot() {
        // Each pair holds the size results must reach after that click and the button to press;
        // results is not cleared, so the cancel pass waits for two entries.
        for ((count, button) in listOf(1 to com.mc.cpyr.lib_camera.R.id.retry_button, 2 to com.mc.cpyr.lib_camera.R.id.cancel_button)) {
            val dialog = ProgressDialogFragment()
            show(dialog)
            dialog.requireView().findViewById<View>(button).performClick()
            waitFor { results.size == count }
        }
        // RESULT_OK is -1 and BUTTON_NEGATIVE is -2, in click order.
        assertEquals(listOf(android.app.Activity.RESULT_OK, DialogInterface.BUTTON_NEGATIVE), results)
    }

    @Test
    fun gatedDialogOnlyWarnsWhileOffline() {
        WorkScheduler.enabled = false
        val dialog = RewardAdDialog.create(5)
        NetworkGatedDialog(activity).show(dialog, activity.supportFragmentManager, "reward") { results += it }
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(AppHost.app.getString(R.string.unavailable_tip), ShadowToast.getTextOfLatestToast())
        // Compared by identity: no fragment in the manager is this dialog, so the gate never added
        // it.
        assertTrue(activity.supportFragmentManager.fragments.none { it === dialog })
    }

    @Test
    fun routedAwardDialogStopsOnItsHiddenColour() {
        val award = ARouter.getInstance().build("/libcommon/cornucopia/fm/award").navigation() as AwardDialog
        // Both the show and the wait sit inside runCatching, because the exception can come while
        // the view binds during the wait.
        val stop = runCatching {
            award.show(activity.supportFragmentManager, "award")
            waitFor { award.view != null }
        }.exceptionOrNull()
        // AwardDialog.updateRewardText: Color.parseColor of a hidden string ("") reads its first char
        assertTrue(stop.toString(), stop is StringIndexOutOfBoundsException)
        assertTrue(stop!!.stackTraceToString(), stop.stackTrace.any { it.className == AwardDialog::class.java.name && it.methodName == "updateRewardText" })
    }

    /**
     * Runs the queued main-looper tasks once, without waiting for any condition.
     */
    private fun shadowIdle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
