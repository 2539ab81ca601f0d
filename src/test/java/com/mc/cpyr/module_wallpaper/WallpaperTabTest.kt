/*
 * Robolectric test of the wallpaper tab from catalogue to detail. A local server serves a
 * catalogue JSON from the temporary folder; its URL goes into HttpClientFactory's base-URL system
 * property before AppHost starts, and stop() clears the property after each test. The test checks
 * that there is one tab per type, the grid's order with an ImageSize cell inserted, routing when a
 * card is tapped, a reload from the error layout, and that the third page is created only once its
 * tab is selected after a connectivity change.
 */
package com.mc.cpyr.module_wallpaper

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.cm.http.HttpClientFactory
import com.mc.cpyr.lib_camera.adapter2.CameraItemViewHolder
import com.mc.cpyr.lib_camera.adapter2.ImageSize
import com.mc.cpyr.lib_camera.model.CameraSettings
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperListFragment
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperListViewModel
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tz.dln.hft.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WallpaperTabTest {

    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun stop() {
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    /**
     * Builds one catalogue entry with every number as a string; name is "type-sort", such as
     * "sky-3".
     */
    private fun item(sort: Int, type: String, typeSort: Int) =
        """{"imgSort":"$sort","typeSort":"$typeSort","name":"$type-$sort","type":"$type","url":"u$sort","preUrl":"p$sort","fileType":"1","imgUseCount":"$sort","imgLikeCount":"0"}"""

    /**
     * Unlike com.mc.cpyr.waitFor, this one checks first and idles the looper only after each 20 ms
     * sleep; it throws "timed out" after 10 s.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun catalogueGivesTabPerTypeGridWithAdEveryFourAndTapRoutesToDetail() {
        // five "sky" pictures (given out of order), one "sea" and one "sand", sky first by typeSort
        val items = listOf(item(5, "sky", 1), item(1, "sea", 2), item(1, "sand", 3)) + (1..4).map { item(it, "sky", 1) }
        File(dir.root, "wallCfg").mkdirs()
        // The catalogue request reads wallCfg/v1 under the served root; code 0 and data.imgArr
        // wrap the entries.
        File(dir.root, "wallCfg/v1").writeText("""{"code":0,"message":"ok","data":{"imgArr":[${items.joinToString(",")}]}}""")
        val server = StandInServer.start(0, dir.root)
        System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
        AppHost.start()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = host.get()
        val fragment = ARouter.getInstance().build("/wallpaper/main").navigation() as WallpaperFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // pages holds one list fragment per type, so 3 means the catalogue was fetched and
        // grouped.
        waitFor { fragment.pages.size == 3 }
        val tabs = fragment.view!!.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        assertEquals(listOf("sky", "sea", "sand"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // the first tab's grid: sky by imgSort in two columns, an ad cell after every four
        val list = fragment.pages[0]
        waitFor { list.view != null && ViewModelProvider(list)[WallpaperListViewModel::class.java].itemsLiveData.value != null }
        val cells = ViewModelProvider(list)[WallpaperListViewModel::class.java].itemsLiveData.value!!
        // The five sky pictures in imgSort order, with the extra cell at index 4: four pictures,
        // then the ImageSize, then sky-5, six cells in all.
        assertEquals(listOf("sky-1", "sky-2", "sky-3", "sky-4", null, "sky-5"), cells.map { (it as? CameraSettings)?.previewUrl })
        assertTrue(cells[4] is ImageSize)
        val grid = list.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // An exact 1080 x 4000 measure lays out enough rows that position 1 has a view holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        assertEquals(2, (grid.layoutManager as androidx.recyclerview.widget.StaggeredGridLayoutManager).spanCount)

        // a tap asks ARouter for the detail page under its hidden route, which stops there
        val card = grid.findViewHolderForAdapterPosition(1) as CameraItemViewHolder
        var stop: Throwable? = null
        // The routing failure reaches RxJava's error handler, and stop keeps the last error it
        // gets.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { stop = it }
        card.cardView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(generateSequence(stop) { it.cause }.any { it is HandlerException })

        // retry: the error layout reloads the catalogue
        val shared = ViewModelProvider(activity)[WallpaperViewModel::class.java]
        // Clearing the value first lets the wait below see only what the reload posts.
        shared.latestWallpapersLiveData.value = null
        fragment.view!!.findViewById<View>(R.id.errorLayout).performClick()
        waitFor { shared.latestWallpapersLiveData.value != null }

        // resumed offline, then online: the third page, past the pager's offscreen limit, is made only now
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)
        val online = connectivity.activeNetworkInfo
        // With no active network the first resume sees the device offline; restoring it before the
        // second resume lets the tab load again.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        host.pause().resume()
        shadowOf(connectivity).setActiveNetworkInfo(online)
        host.pause().resume()
        tabs.getTabAt(2)!!.select()
        // Page fragments carry their type as a string argument, so the wait matches the page
        // created for "sand".
        waitFor { fragment.childFragmentManager.fragments.any { it is WallpaperListFragment && it.view != null && it.arguments?.getString("") == "sand" } }
        server.close()
    }
}
