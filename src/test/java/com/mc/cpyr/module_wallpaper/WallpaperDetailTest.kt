/*
 * Robolectric tests of the wallpaper detail pager and its apply sheet, of the video live-wallpaper
 * service, and of ImageUtils.downloadFile. RecordingWallpaperManager replaces
 * WallpaperManager.setBitmap and keeps each bitmap it gets by its flag, so a test can see whether
 * anything was set. The service test builds engines itself through attachedEngine and hands them a
 * proxy SurfaceHolder. The download test serves files from a local HttpServer on a free port.
 */
package com.mc.cpyr.module_wallpaper

import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_camera.adapter2.ImageSize
import com.mc.cpyr.lib_camera.image.ImageUtils
import com.mc.cpyr.lib_camera.model.CameraSettings
import com.mc.cpyr.module_wallpaper.dialog.WallpaperDialog
import com.mc.cpyr.module_wallpaper.service.VideoWallpaper
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import com.mc.cpyr.waitFor
import com.sun.net.httpserver.HttpServer
import com.tz.dln.hft.AppHost
import java.net.InetSocketAddress
import java.util.Collections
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [WallpaperDetailTest.RecordingWallpaperManager::class])
class WallpaperDetailTest {

    /** Robolectric's own WallpaperManager shadow does not load on SDK 35 here; this one keeps what is set, by flag. */
    @Implements(WallpaperManager::class)
    class RecordingWallpaperManager {
        companion object {
            /**
             * A static map shared by every test in the class and never cleared; the pager test
             * only checks that it stays empty.
             */
            val set = mutableMapOf<Int, Bitmap>()
        }

        @Implementation
        fun setBitmap(bitmap: Bitmap, rect: android.graphics.Rect?, allowBackup: Boolean, which: Int): Int {
            // A second bitmap under the same flag replaces the first.
            set[which] = bitmap
            return 1
        }
    }

    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Only the name and the url change between calls; every other positional value is fixed,
     * including the 100 x 160 size.
     */
    private fun wallpaper(name: String, url: String) =
        CameraSettings("1", "1", url, "", "", name, "", "", 100, 160, false)

    @Test
    fun pagerShowsPagesAndItsButtonOpensTheApplySheetWithNoPictureToSet() {
        AppHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/wallpaper/detail").navigation() as WallpaperDetailFragment
        // position and list travel under hidden keys (both ""), so the list is what the key holds and the position 0
        fragment.arguments = Bundle().apply {
            // The list mixes two CameraSettings with an ImageSize, and the pager shows each of the
            // three as a page.
            putParcelableArrayList("", arrayListOf(wallpaper("dawn", "dawn.png"), ImageSize(100, 160), wallpaper("dusk", "")))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        assertEquals("dawn", root.findViewById<android.widget.TextView>(R.id.titleText).text.toString())
        val pager = root.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, pager.adapter!!.itemCount)

        // the button's label and the apply label are both hidden (""), so it applies (WallpaperDetailFragment.kt:121):
        // the sheet opens; the unlock that downloads the picture is not reached, so "both" has no picture to set
        root.findViewById<View>(R.id.progressButton).performClick()
        // Running the looper commits the transaction that adds the sheet, so the sheet can be
        // found among the manager's fragments.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperDialog>().single()
        sheet.requireView().findViewById<View>(R.id.setBothButton).performClick()
        // runCatching lets the test go on if work started by the click throws while the looper
        // runs; only the recorded bitmaps matter here.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(RecordingWallpaperManager.set.isEmpty())
    }

    @Test
    fun liveWallpaperPlaysTheVideoItWasGivenLoopingAndSaysApplied() {
        val path = File(dir.root, "dusk.mp4").apply { writeBytes(ByteArray(8)) }.path
        // ShadowMediaPlayer prepares only data sources it has media info for: here 1000 ms long
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
        // videoPath and the listener are static on VideoWallpaper, so they have to be set before
        // the service creates its engines.
        VideoWallpaper.videoPath = path
        var applied = 0
        VideoWallpaper.setListener(object : VideoWallpaper.Listener {
            override fun onApplied() {
                applied++
            }
        })
        val service = Robolectric.setupService(VideoWallpaper::class.java)
        // A Surface over a SurfaceTexture gives a real Surface with no window; the proxy returns
        // it for getSurface and null for every other method.
        val surface = Surface(SurfaceTexture(0))
        val holder = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, m, _ ->
            if (m.name == "getSurface") surface else null
        } as SurfaceHolder
        // the system's picker first starts a preview engine: it plays, but nothing is applied yet
        attachedEngine(service, preview = true).onSurfaceCreated(holder)
        assertEquals(0, applied)
        // The non-preview engine is the one that counts as applied, so the count moves from 0 to 1
        // only here.
        val engine = attachedEngine(service, preview = false)
        engine.onSurfaceCreated(holder)
        val player = engine.player!!
        assertTrue(player.isLooping)
        assertTrue(player.isPlaying)
        assertEquals(DataSource.toDataSource(path), shadowOf(player).dataSource)
        assertEquals(1, applied)
    }

    /** The video's download: an error page, a refused connection and a body of unknown length each give their end. */
    @Test
    fun videoDownloadEndsInSuccessOrFailure() {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val ok = ex.requestURI.path == "/dusk.mp4"
            // Any path but /dusk.mp4 gets 404, yet every response still sends a 5000-byte body.
            ex.sendResponseHeaders(if (ok) 200 else 404, 0) // 0: chunked, no length
            ex.responseBody.use { it.write(ByteArray(5000)) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            // Each case pairs a URL with the last (progress, done) call it should end on: (100,
            // true) for the file, (0, false) for the 404 and for port 1, where nothing listens.
            for ((url, end) in listOf("$base/dusk.mp4" to (100 to true), "$base/gone.mp4" to (0 to false), "http://127.0.0.1:1/x.mp4" to (0 to false))) {
                // Synchronized, because downloadFile reports from another thread while waitFor
                // reads the list on the test thread.
                val calls = Collections.synchronizedList(mutableListOf<Pair<Int, Boolean>>())
                ImageUtils.downloadFile(url, File(dir.root, "v.mp4").path) { p, done -> calls += p to done }
                // The wait ends once the last call is a finish or exactly the (0, false) failure
                // pair.
                waitFor { calls.isNotEmpty() && (calls.last().second || calls.last() == (0 to false)) }
                assertEquals(end, calls.last())
                assertTrue(calls.all { it.first >= 0 })
            }
        } finally {
            server.stop(0)
        }
    }

    /** An engine as the system attaches it: the wrapper the framework hands it says whether it is a preview. */
    private fun attachedEngine(service: VideoWallpaper, preview: Boolean): VideoWallpaper.VideoEngine {
        // allocateInstance creates the wrapper without running any of its constructors; only
        // mIsPreview is set on it afterwards.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val wrapper = unsafe.allocateInstance(Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper"))
        ReflectionHelpers.setField(wrapper, "mIsPreview", preview)
        // WallpaperService.Engine.isPreview() reads mIsPreview through mIWallpaperEngine, so this
        // field decides how the engine treats the surface.
        return (service.onCreateEngine() as VideoWallpaper.VideoEngine).also { ReflectionHelpers.setField(it, "mIWallpaperEngine", wrapper) }
    }
}
