/*
 * Checks that FlipViewPager moves forward by one page on its own per timed step and wraps from the
 * last page to the first. It uses a twelve-page adapter of blank views and advances time with
 * Robolectric's paused main looper.
 */
package com.tz.gg.zz.cardscreen.flipviewpager

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlipViewPagerTest {

    /**
     * Each page is a plain View added to the container and returned as its own key, which
     * isViewFromObject matches by identity.
     */
    private class Pages(private val count: Int) : PagerAdapter() {
        override fun getCount() = count
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    @Test
    fun autoFlipGoesToTheNextOfAllPagesAndWrapsAfterTheLast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = FlipViewPager(activity)
        activity.setContentView(pager)
        pager.adapter = Pages(12)
        pager.setCurrentItem(9, false)
        val looper = shadowOf(Looper.getMainLooper())
        // Advancing the looper clock by six seconds must move the pager exactly one page, from 9
        // to 10.
        looper.idleFor(Duration.ofMillis(6000))
        assertEquals(10, pager.currentItem)
        pager.setCurrentItem(11, false)
        looper.idleFor(Duration.ofMillis(6000))
        // From the last index, 11, the next flip wraps to 0 instead of stopping.
        assertEquals(0, pager.currentItem)
    }
}
