/*
 * Checks FeedItemRouter, which registers binders on a MultiTypeAdapter and picks one for each
 * NodeItem based on its detail, its number of images and the Prefs flag. Rows are laid out in a
 * real RecyclerView so the test can read the bound texts, count image binds and click a row
 * through to the ItemClickListener. Each test sets Prefs first, so its result does not depend on a
 * value left by an earlier test.
 */
package com.tz.gg.zz.nfs

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.tz.dln.hft.AppHost
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.Prefs
import com.tz.gg.databinding.ResourceIds
import com.tz.gg.databinding.ViewBinder
import com.tz.gg.zz.nfs.feed.CoverCardBinder
import com.tz.gg.zz.nfs.feed.FeedItemRouter
import com.tz.gg.zz.nfs.feed.ItemClickListener
import com.tz.gg.zz.nfs.feed.SingleImageViewBinder
import com.tz.gg.zz.nfs.feed.ThreeImageViewBinder
import com.tz.gg.zz.nfs.feed.TrackedCardBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedBindersTest {

    /**
     * Plays the part of an image binder; bound counts bind calls, so the test can see that each
     * image was bound once.
     */
    private class Image : ViewBinder() {
        var bound = 0
        override fun bind(view: View) { bound++ }
    }

    /**
     * A NodeItem with a chosen detail and item list; its texts are fixed so each one can be traced
     * to the view that shows it.
     */
    private class Node(
        override val detail: String,
        override val items: List<ViewBinder>
    ) : NodeItem("n") {
        override val title: CharSequence = "title"
        override val footer: CharSequence = "footer"
        override val subtitle: CharSequence = "subtitle"
    }

    private val clicked = mutableListOf<NodeItem>()
    private val listener = object : ItemClickListener {
        override fun onItemClick(node: NodeItem, view: View) { clicked += node }
    }

    @Before
    fun startApp() {
        AppHost.start()
    }

    /**
     * Builds a fresh activity and list on each call; the router's binders are registered before
     * the items are set.
     */
    private fun show(vararg nodes: NodeItem): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = MultiTypeAdapter()
        FeedItemRouter().registerBinders(adapter, listener)
        adapter.items = nodes.toList()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        // The explicit measure and layout at 720 by 4000 pixels make the list create and bind its
        // rows now, so findViewHolderForAdapterPosition returns holders instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /**
     * Maps a position to its view type, then to the registered type entry, and returns that
     * entry's delegate, which is the binder chosen for the item.
     */
    private fun binderOf(list: RecyclerView, position: Int): Any {
        val adapter = list.adapter as MultiTypeAdapter
        return adapter.types.getType<Any>(adapter.getItemViewType(position)).delegate
    }

    @Test
    fun routerPicksTheBinderAndTheBinderFillsTheRow() {
        Prefs.setEnabled(false)
        // Three images take the three-image binder; one image with a non-empty detail takes the
        // cover card while the flag is off.
        val three = Node("news", listOf(Image(), Image(), Image()))
        val cover = Node("news", listOf(Image()))
        val list = show(three, cover)
        assertEquals(ThreeImageViewBinder::class.java, binderOf(list, 0).javaClass)
        assertEquals(CoverCardBinder::class.java, binderOf(list, 1).javaClass)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("footer", row.findViewById<TextView>(ResourceIds.title).text)
        assertEquals("subtitle", row.findViewById<TextView>(ResourceIds.subtitle).text)
        // These assertions pin which node field lands in which view id as the binder sets it: the
        // title id shows the footer text and the footer id shows the title text.
        assertEquals("title", row.findViewById<TextView>(ResourceIds.footer).text)
        // The three Image binders are bound 3 times in total, once per image.
        assertEquals(3, three.items.sumOf { (it as Image).bound })

        // Clicking the cover row passes that row's node to the listener, exactly once.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertSame(cover, clicked.single())
    }

    @Test
    fun oneImageGoesToTheTrackedCardWhenTheFlagIsOnAndHiddenDetailToSingleImage() {
        // With the flag on, the same one-image "news" node goes to TrackedCardBinder instead of
        // CoverCardBinder.
        Prefs.setEnabled(true)
        // the detail keys are hidden strings (""): an item without detail takes the first branch
        val list = show(Node("news", listOf(Image())), Node("", listOf(Image(), Image())))
        assertEquals(TrackedCardBinder::class.java, binderOf(list, 0).javaClass)
        assertEquals(SingleImageViewBinder::class.java, binderOf(list, 1).javaClass)
    }
}
