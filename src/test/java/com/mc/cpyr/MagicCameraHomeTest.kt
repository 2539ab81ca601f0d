package com.mc.cpyr

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.cm.http.HttpClientFactory
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.viewmodel.ChangeBgMainViewModel
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.adapter.FaceTypeAdapter
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment2
import com.google.android.material.tabs.TabLayout
import com.tz.dln.hft.AppHost
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MagicCameraHomeTest {

    companion object {
        // one server for the class: the catalogue client builds its Retrofit once, with the base URL of then
        private val server by lazy { StandInServer.start(0, File("stubs/standin/data")) }
    }

    @Before
    fun start() {
        AppHost.start()
        System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
    }

    @After
    fun stop() {
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    /** Runs the main looper until [done] holds for what the runs threw so far; returns those. */
    private fun drain(done: (List<Throwable>) -> Boolean): List<Throwable> {
        val stops = mutableListOf<Throwable>()
        val end = System.currentTimeMillis() + 10_000
        while (!done(stops)) {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()?.let { stops += it }
            check(System.currentTimeMillis() < end) { "timed out: $stops" }
            Thread.sleep(20)
        }
        return stops
    }

    private fun Throwable.thrownIn(method: String) = stackTrace.any { it.methodName == method }

    /** Lottie's failure for an asset it can't load: thrown in the bind when the parse had ended, else from its task. */
    private fun Throwable.isLottieFailure() =
        this is IllegalStateException && stackTrace.any { it.className.startsWith("com.airbnb.lottie.LottieAnimationView") }

    @Test
    fun effectTilesSetTheFaceTypeAndTemplateTabsComeFromTheCatalogue() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = host.get()
        val home = ARouter.getInstance().build("/magic/camera/home").navigation() as MagicCameraFragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, home).commitNow()
        val tabs = activity.findViewById<TabLayout>(R.id.magic_tab_layout)
        // a catalogue with no types leaves no tab, and none to style (before the stand-in's catalogue comes)
        val model = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[ChangeBgMainViewModel::class.java]
        @Suppress("UNCHECKED_CAST")
        (model.typeNames as androidx.lifecycle.MutableLiveData<List<String>>).value = emptyList()
        assertEquals(0, tabs.tabCount)
        val stops = drain { stops ->
            tabs.tabCount > 0 && stops.any { it is StringIndexOutOfBoundsException } && stops.any { it.isLottieFailure() }
        }

        // the four effect tiles: each plays its Lottie asset, a hidden name (""), which Lottie can't load
        // (FaceTypeAdapter.kt:26-38)
        val tiles = activity.findViewById<RecyclerView>(R.id.magic_face_types).adapter as FaceTypeAdapter
        assertEquals(4, tiles.itemCount)
        assertTrue(stops.any { it.isLottieFailure() })
        // a tap sets the face type, then goes on to capture by a hidden route: ARouter.build("") (MagicCameraFragment.kt:215)
        val capture = runCatching { tiles.getOnItemClickListener()!!.onItemClick(tiles, View(activity), 2) }
        assertTrue(capture.exceptionOrNull() is HandlerException)
        assertEquals(FaceType.CARTOON, CameraFaceDispatch.getType())

        // the template tabs: the catalogue's types by typeSort; styling the selected tab stops on its hidden
        // colour, Color.parseColor("") (MagicCameraFragment.kt:336)
        assertEquals(listOf("city", "beach", "forest"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(stops.any { it is StringIndexOutOfBoundsException && it.thrownIn("updateTabStyle") })

        // the observer of the load state is added once, not once more on every resume (slip mended)
        runCatching { host.pause().resume().pause().resume() }
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        assertEquals(1, (observers.get(model.stateLive) as Iterable<*>).count())
    }

    @Test
    fun aTemplateTapOpensTheChangeBackgroundCarouselByItsRoute() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the home writes a page's type name and index under one hidden key (""), so the page finds no name:
        // initObservers(str!!) (MagicCameraFragment2.kt:63)
        val written = MagicCameraFragment2.newInstance("", "beach", "", 1)
        val noName = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, written).commitNow()
        }
        assertTrue(noName.exceptionOrNull() is NullPointerException)
        // a page given its type name alone, in a fresh host
        val activity2 = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = MagicCameraFragment2().apply { arguments = Bundle().apply { putString("", "beach") } }
        activity2.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        val grid = activity2.findViewById<RecyclerView>(R.id.magic_templates)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, grid.adapter!!.itemCount)

        // a tap routes to the carousel with the tab index, the position and the templates; the route is hidden:
        // ARouter.build("") (MagicCameraFragment2.kt:90)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.mc.cpyr.lib_camera.R.id.wallpaperCard).performClick()
        waitFor { errors.isNotEmpty() }
        assertTrue(generateSequence(errors[0]) { it.cause }.any { it is HandlerException })
    }
}
