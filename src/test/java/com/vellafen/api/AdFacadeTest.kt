/*
 * Runs the ad facade end to end. ApiStart.start() plugs AdImplementation into AdManager and
 * AndroidLogger into LogRouter; each request then loads, shows and reports AdStatus values through
 * callbacks, and the tests read them after draining the main looper with idle(). The tests cover
 * in-view ads, reward extras, preloading, a missing network, the ad dialog and its restore, the
 * native template and the list binder. AdManager is a shared holder, so a test that swaps its
 * value puts the old one back in a finally block.
 */
package com.vellafen.api

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vellafen.admodule.model.AdSlot
import com.vellafen.admodule.nativead.HighlightTitleAdView
import com.vellafen.admodule.ui.adapter.AdViewBinder
import com.vellafen.api.ad.holder.ViewGroupHolder
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.biz.ad.entity.ad.AdStatus.CLOSE
import com.vellafen.api.biz.ad.entity.ad.AdStatus.ERROR
import com.vellafen.api.biz.ad.entity.ad.AdStatus.LOAD_SUCCESS
import com.vellafen.api.biz.ad.entity.ad.AdStatus.REWARD
import com.vellafen.api.biz.ad.entity.ad.AdStatus.SHOW_SUCCESS
import com.vellafen.api.log.AndroidLogger
import com.vellafen.api.log.LogRouter
import com.vellafen.api.model.Callback
import com.vellafen.api.model.FragmentBoolCallback
import com.vellafen.apiimpl.ad.AdImplementation
import com.vellafen.openlib.ui.ad.AdDialogController
import com.vellafen.openlib.ui.ad.AdDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFacadeTest {

    /**
     * Drains the main looper; the tests read statuses only after calling it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        ApiStart.start()
        // Each test gets a new, resumed FragmentActivity to host views and dialogs.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** The close view inside the placeholder that the ad network put into [group]. */
    private fun closeViewIn(group: ViewGroup): View = (group.getChildAt(0) as ViewGroup).getChildAt(0)

    @Test
    fun initializersPlugTheNetworkIntoTheFacadeAndARequestRunsItsPath() {
        assertTrue(AdManager.getInstance().getValue() is AdImplementation)
        assertTrue(LogRouter.instance.getValue() is AndroidLogger)
        val group = FrameLayout(activity).also { activity.setContentView(it) }
        val statuses = mutableListOf<AdStatus>()
        // showInView returns a binder, kept here for the second close below; the callback reduces
        // each result to its status.
        val binder = AdManager.getInstance().showInView("unit-a", group, activity) { statuses += it.status }
        idle()
        assertEquals(listOf(LOAD_SUCCESS, SHOW_SUCCESS), statuses)
        assertEquals(1, group.childCount)
        // The placeholder added to the group has an opaque ColorDrawable background, with alpha
        // 255.
        assertTrue((group.getChildAt(0).background as ColorDrawable).alpha == 255)
        assertEquals("Close", (closeViewIn(group) as TextView).text)
        // After the ad is shown, the unit still counts as ready.
        assertTrue(AdManager.getInstance().isAdReady("unit-a"))
        // Clicking the close view reports CLOSE and removes the placeholder from the group.
        closeViewIn(group).performClick()
        assertEquals(listOf(LOAD_SUCCESS, SHOW_SUCCESS, CLOSE), statuses)
        assertEquals(0, group.childCount)
        binder!!.close() // already closed: nothing more
        assertEquals(3, statuses.size)
    }

    @Test
    fun aRequestCarryingRewardExtrasIsRewarded() {
        val statuses = mutableListOf<AdStatus>()
        // The first callback adds a "user" extra to the request; with it, the run ends with REWARD
        // after SHOW_SUCCESS.
        AdManager.getInstance().loadAdWithCallbacks("unit-r", ViewGroupHolder(FrameLayout(activity)), activity,
            Callback { it.putExtra("user", "extra") }, Callback { statuses += it.status })
        idle()
        assertEquals(listOf(LOAD_SUCCESS, SHOW_SUCCESS, REWARD), statuses)
    }

    @Test
    fun preloadMakesTheUnitReadyAndWithoutANetworkEveryRequestFails() {
        // Before preload the unit is not ready; after preload and an idle it is.
        assertFalse(AdManager.getInstance().isAdReady("unit-p"))
        AdManager.getInstance().preload("unit-p")
        idle()
        assertTrue(AdManager.getInstance().isAdReady("unit-p"))

        val network = AdManager.getInstance().getValue()
        // Setting the holder to null removes the network; the finally block restores it, so later
        // tests still find AdImplementation.
        AdManager.getInstance().setValue(null)
        try {
            val statuses = mutableListOf<AdStatus>()
            // Without a network, loadAd returns false and reports ERROR once, with no idle needed.
            assertFalse(AdManager.getInstance().loadAd("unit-p") { statuses += it.status })
            assertEquals(listOf(ERROR), statuses)
        } finally {
            AdManager.getInstance().setValue(network)
        }
    }

    @Test
    fun adDialogShowsTheAdAndClosesWithIt() {
        val statuses = mutableListOf<AdStatus>()
        // The AdParams values are passed as given; the callback records the raw statuses.
        AdDialogController.showDialog(AdDialogFragment.AdParams("unit-d", true, false, true),
            activity.supportFragmentManager, Callback { statuses += it })
        idle()
        // single() also checks that exactly one fragment, the dialog, was added.
        val dialog = activity.supportFragmentManager.fragments.single() as AdDialogFragment
        assertEquals(listOf(LOAD_SUCCESS, SHOW_SUCCESS), statuses)
        // The ad container is the first child of the dialog's view; its close view is reached the
        // same way as in the in-view test.
        val adContainer = (dialog.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        closeViewIn(adContainer).performClick()
        idle()
        // CLOSE comes third, after LOAD_SUCCESS and SHOW_SUCCESS, and the dialog is then removed
        // from the manager.
        assertEquals(CLOSE, statuses[2])
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        val codes = mutableListOf<Int>()
        // This dialog's second flag is true, unlike the first dialog's; here a visible close
        // button sits at child index 2 of its root view.
        val tapped = AdDialogFragment.create(AdDialogFragment.AdParams("unit-e", true, true, true), Callback {})
        tapped.showForResult(activity.supportFragmentManager, "e").subscribe { codes += it }
        idle()
        val closeButton = (tapped.requireView() as ViewGroup).getChildAt(2)
        assertTrue(closeButton.isShown)
        closeButton.performClick()
        idle()
        // showForResult emits one code, -2, for the close-button tap, and the dialog is removed.
        assertEquals(listOf(-2), codes)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun anAdDialogThatTheSystemRestoresClosesItself() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AdDialogController.showDialog(AdDialogFragment.AdParams("unit-d", true, false, true),
            controller.get().supportFragmentManager, Callback {})
        idle()
        // recreate() destroys and rebuilds the activity, which restores the dialog fragment from
        // saved state; the restored dialog removes itself and leaves the manager empty.
        controller.recreate()
        idle()
        assertTrue(controller.get().supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun nativeTemplatePutsTheAdIntoItsViews() {
        var closed = false
        var clickable: List<View?>? = null
        // The media view is passed in so the test can find it as the media container's first
        // child.
        val media = View(activity)
        val data = AdViewData(
            title = "Title", body = "Body", advertiser = "", actionText = "Go", mediaView = media,
            clickListener = View.OnClickListener { closed = true },
            clickableViews = FragmentBoolCallback { _, views -> clickable = views })
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val template = HighlightTitleAdView(false)
        val root = template.createView(activity, container, data)
        container.addView(root)
        assertEquals("Title", template.getTitleView().text)
        assertEquals("Body", template.getDescView().text)
        assertEquals(media, template.getMediaContainer().getChildAt(0))
        template.getCloseView().performClick()
        assertTrue(closed)
        assertEquals(4, clickable!!.size) // media, title, description, logo

        // an ad without a media view or a clickable-views callback still fills the template
        val plain = HighlightTitleAdView(false)
        // Data with only a title still inflates the template, and the media container stays empty.
        container.addView(plain.createView(activity, container, AdViewData(title = "Plain")))
        assertEquals("Plain", plain.getTitleView().text)
        assertEquals(0, plain.getMediaContainer().childCount)
    }

    @Test
    fun adViewBinderLoadsItsSlotIntoTheItemView() {
        val statuses = mutableListOf<AdStatus>()
        // The binder is built with a status callback and then makes its holder under a plain
        // parent.
        val binder = AdViewBinder(activity, Callback { statuses += it })
        val parent = FrameLayout(activity)
        val holder = binder.onCreateViewHolder(activity.layoutInflater, parent)
        val slot = AdSlot("unit-f")
        // Binding loads the slot's ad unit into the holder; after an idle, the slot has a listener
        // and the holder's view group has one child.
        binder.onBindViewHolder(holder, slot)
        idle()
        assertEquals(listOf(LOAD_SUCCESS, SHOW_SUCCESS), statuses)
        assertTrue(slot.adListener != null)
        assertEquals(1, holder.viewGroupHolder.viewGroup.childCount)
    }
}
