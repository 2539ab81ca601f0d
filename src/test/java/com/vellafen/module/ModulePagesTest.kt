/*
 * Tests pages from the module package: the search activity's hot-word list and result page,
 * GuideFactory's full guide overlay, the mine menu's LottieItemDelegate, and WeChat login without
 * WeChat. attachApp puts the Application into AppContextHolder and initializes MMKV, and the
 * search and login tests call it first. idleUntil advances the main looper while background
 * requests finish. The network test serves files from a TemporaryFolder through StandInServer and
 * points HttpClientFactory at it with a system property.
 */
package com.vellafen.module

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.adapter.MultiTypeAdapter
import com.dn.vi.app.cm.http.HttpClientFactory
import com.tencent.mmkv.MMKV
import com.vellafen.baselib.base.BaseItemAdapter
import com.vellafen.module.dazibao.guide.GuideFactory
import com.vellafen.module.dazibao.ui.search.SearchActivity
import com.vellafen.module.dazibao.ui.search.SearchFragment
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import com.vellafen.module.mine.model.MineItemInfo
import com.vellafen.module.mine.ui.adapter.LottieItemDelegate
import com.vellafen.module.mine.wechat.WeChatLogin
import net.xandroidqv.ogctssonar.ao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModulePagesTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Reflectively calls AppContextHolder's attach method, found by name prefix, then initializes
     * MMKV on the same Application.
     */
    private fun attachApp() {
        val holder = com.dn.vi.app.base.app.AppContextHolder
        holder::class.java.declaredMethods.first { it.name.startsWith("attach") }
            .invoke(holder, RuntimeEnvironment.getApplication(), null)
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Polls done, advancing the main looper 10 ms at a time, and fails through check after 20
     * seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!done()) {
            check(System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** The search page in the search activity: hot words from the server fill the list; a tapped word opens its result page. */
    @Test
    fun searchPageShowsHotWordsAndOpensTheResultOfATappedWord() {
        attachApp()
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication())
        com.alibaba.android.arouter.routes.Routes.register()
        folder.root.resolve("mobile_v2/buzz").mkdirs()
        // Two topwords in the response, so the hot-word list ends with two items.
        folder.root.resolve("mobile_v2/buzz/hotspot").writeText("{\"success\":1,\"result\":{\"topwords\":[{\"keyword\":\"rain\"},{\"keyword\":\"cup\"}]}}")
        StandInServer.start(0, folder.root).use { server ->
            System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
            val controller = Robolectric.buildActivity(SearchActivity::class.java)
            // The theme is set before setup() so the activity's Material views can inflate.
            controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            val activity = controller.setup().get()
            activity.replaceFragment(SearchFragment.newInstance())
            // A lambda, because the list exists only once the fragment's view has been created.
            val list = { activity.findViewById<RecyclerView>(R.id.hotwords_list) }
            idleUntil { list()?.adapter?.itemCount == 2 }
            // Plain 1080 and 1920 used as measure specs carry mode UNSPECIFIED; the layout then
            // sizes the list to 1080x1920 so its view holders are created and bound.
            list().measure(1080, 1920); list().layout(0, 0, 1080, 1920)
            val first = list().findViewHolderForAdapterPosition(0)!!.itemView as TextView
            assertEquals("rain", first.text.toString())

            first.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The result page replaces the search page in the activity's container and carries the
            // tapped word as its key.
            val page = activity.supportFragmentManager.findFragmentById(activity.getContainerId()) as SearchResultFragment
            assertEquals("rain", page.searchKey)
            // its web page (unfiltered) opens an ordinary link in place and hands other schemes out
            val web = page.requireView().findViewById<android.webkit.WebView>(R.id.web_view)
            val client = shadowOf(web).webViewClient
            // An http link answers false and loads in place; a tel link answers true and is handed
            // out.
            assertTrue(!client.shouldOverrideUrlLoading(web, "http://127.0.0.1/news") && client.shouldOverrideUrlLoading(web, "tel:110"))
        }
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    /** The full guide dims the page around its target; a tap on the target runs the target's action and closes it. */
    @Test
    fun fullGuideRunsTheTargetActionAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val target = View(activity)
        // The target is 200x100 at the top-left of the content, so the point (50, 50) lies inside
        // it.
        activity.setContentView(FrameLayout(activity).apply { addView(target, FrameLayout.LayoutParams(200, 100)) })
        val events = mutableListOf<String>()
        // The callbacks record their order: target tap, outside tap, shown and dismissed; the null
        // argument is left unset.
        GuideFactory.buildFullGuide(activity, target, { events += "target" }, { events += "outside" }, null,
            { events += "shown" }, { events += "dismissed" })
        // Idling runs whatever the guide posted to show itself.
        shadowOf(Looper.getMainLooper()).idle()
        // The overlay is the last child added to the content view.
        val mask = activity.findViewById<FrameLayout>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }
        assertEquals(2, (mask as FrameLayout).childCount) // the picture and the guide image

        // A down and an up at (50, 50), inside the target, make a tap on the target; the outside
        // callback never fires.
        val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 50f, 50f, 0)
        mask.dispatchTouchEvent(down)
        mask.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 50f, 50f, 0))
        assertEquals(listOf("shown", "target", "dismissed"), events)
        // Dismissing removes the overlay from its parent.
        assertNull(mask.parent)
    }

    /** A mine menu item binds its icon by type, and a tap reaches the list's listener with the item. */
    @Test
    fun mineItemShowsItsIconAndReportsTheTap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val delegate = LottieItemDelegate()
        var tapped: MineItemInfo? = null
        delegate.listener = object : BaseItemAdapter.OnItemClickListener<MineItemInfo?> {
            override fun onItemClick(v: View?, position: Int, item: MineItemInfo?) { tapped = item }
        }
        // The delegate is registered for MineItemInfo, so each item of that class binds through
        // it.
        val adapter = MultiTypeAdapter().apply { register(MineItemInfo::class.java, delegate) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // For this item the static image shows and the animation view is hidden, as the checks
        // below assert.
        val item = MineItemInfo(3, "wallet", title = "Wallet")
        adapter.submitList(listOf(item))
        // Measured and laid out by hand so the list creates and binds the row before it is looked
        // up.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.image_view).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.animation_view).visibility)
        assertEquals("Wallet", row.findViewById<TextView>(R.id.item_title).text.toString())

        // Clicking the row passes the bound item to the delegate's listener.
        row.performClick()
        assertEquals(item, tapped)
    }

    /** WeChat sign-in with no kept account asks the social SDK, which (no WeChat here) refuses: no account is kept. */
    @Test
    fun weChatLoginWithoutWeChatKeepsNoAccount() {
        attachApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val login = WeChatLogin()
        login.login(activity)
        // The refusal arrives as a toast, so the test waits for one to appear.
        idleUntil { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertEquals("WeChat is not installed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // A refused login leaves loginState null.
        assertNull(login.loginState.value)
    }
}
