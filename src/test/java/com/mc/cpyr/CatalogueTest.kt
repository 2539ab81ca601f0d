/*
 * Runs the image catalogue path end to end against a local HTTP server that serves files from a
 * data folder. The server's URL is passed in through a system property before each test.
 * ChangeBgMainViewModel loads the type names and the full result. FaceGroupViewModel picks one
 * type's pictures and sizes their cells, and a MultiTypeAdapter with WallpaperBinder lays them out
 * in a two-column grid. The second test reads the wallpaper list through ImageNetDataRepository.
 */
package com.mc.cpyr

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.app.ScreenHelper
import com.dn.vi.app.cm.http.HttpClientFactory
import com.drakeet.multitype.MultiTypeAdapter
import com.mc.cpyr.lib_camera.adapter2.WallpaperBinder
import com.mc.cpyr.lib_camera.adapter2.WallpaperViewHolder
import com.mc.cpyr.lib_camera.model.PhotoInfo
import com.mc.cpyr.lib_camera.repository.ImageNetDataRepository
import com.mc.cpyr.lib_camera.viewmodel.ChangeBgMainViewModel
import com.mc.cpyr.lib_camera.viewmodel.FaceGroupViewModel
import com.mc.cpyr.lib_common.ui.dp2px
import com.tz.dln.hft.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogueTest {

    companion object {
        // one server for the class: the catalogue client builds its Retrofit once, with the base URL of then
        private val server by lazy { StandInServer.start(0, File("stubs/standin/data")) }
    }

    @Before
    fun start() {
        AppHost.start()
        // The property must be set before any view model creates the catalogue client that reads
        // it.
        System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
    }

    @After
    fun stop() {
        // Cleared after each test, so later tests don't inherit this server's address.
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    @Test
    fun imageCatalogueGivesTypesByTypeSortAndTwoColumnCells() {
        val main = ChangeBgMainViewModel()
        // waitFor polls until the asynchronous load has posted the names.
        waitFor { main.typeNames.value != null }
        assertEquals(listOf("city", "beach", "forest"), main.typeNames.value)

        val faces = FaceGroupViewModel()
        faces.groupAndPost(main.resultLive.value!!, "beach")
        waitFor { faces.faceLive.value != null }
        val items = faces.faceLive.value!!
        // one type's pictures by imgSort, each half the screen less the gutters, 4:3 tall
        assertEquals(listOf("beach-1", "beach-2"), items.map { it.getUrl() })
        // For example, with a screen 1080 px wide and dp2px(30f) at 90, the width is (1080 - 90) /
        // 2 = 495 and the height 495 * 4 / 3 = 660.
        val width = (ScreenHelper.getScreenWidth() - dp2px(30f)) / 2
        assertEquals(width, items[0].getWidth())
        assertEquals(width * 4 / 3, items[0].getHeight())

        // two columns of wallpaper cells
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 2)
        val clicked = mutableListOf<String>()
        val adapter = MultiTypeAdapter()
        adapter.register(PhotoInfo::class.java, WallpaperBinder(object : WallpaperBinder.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, url: String) {
                clicked += url
            }
        }))
        // The items are set before the adapter is attached, so the first layout binds them.
        adapter.items = items
        list.adapter = adapter
        activity.setContentView(list)
        // Measuring and laying out by hand at 1080x1920 creates the view holders without waiting
        // for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val second = list.findViewHolderForAdapterPosition(1) as WallpaperViewHolder
        assertEquals("beach-2", second.title.text.toString())
        assertEquals("31", second.description.text.toString())
        // Equal tops show that the two cells share a row, which is what two columns means.
        assertEquals(second.itemView.top, list.findViewHolderForAdapterPosition(0)!!.itemView.top)
        second.card.performClick()
        assertEquals(listOf("beach-2"), clicked)
    }

    @Test
    fun wallpaperCatalogueComesFromWallCfg() {
        // runBlocking is used because getWallpaperDataFromNet is a suspend function.
        val walls = runBlocking { ImageNetDataRepository().getWallpaperDataFromNet() }
        assertEquals(listOf("dawn", "dusk"), walls.images!!.map { it.name })
    }
}
