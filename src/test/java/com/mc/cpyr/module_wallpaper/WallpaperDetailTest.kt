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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.cm.http.HttpClientFactory
import com.mc.cpyr.lib_camera.adapter2.ImageSize
import com.mc.cpyr.lib_camera.dialog.ProgressDialogFragment
import com.mc.cpyr.lib_camera.model.CameraSettings
import com.mc.cpyr.module_wallpaper.dialog.WallpaperDialog
import com.mc.cpyr.module_wallpaper.service.VideoWallpaper
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperPreviewViewModel
import com.tz.dln.hft.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [WallpaperDetailTest.RecordingWallpaperManager::class])
class WallpaperDetailTest {

    /** Robolectric's own WallpaperManager shadow does not load on SDK 35 here; this one keeps what is set, by flag. */
    @Implements(WallpaperManager::class)
    class RecordingWallpaperManager {
        companion object {
            val set = mutableMapOf<Int, Bitmap>()
        }

        @Implementation
        fun setBitmap(bitmap: Bitmap, rect: android.graphics.Rect?, allowBackup: Boolean, which: Int): Int {
            set[which] = bitmap
            return 1
        }
    }

    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun stop() {
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun wallpaper(name: String, url: String) =
        CameraSettings("1", "1", url, "", "", name, "", "", 100, 160, false)

    @Test
    fun pagerShowsPagesAndAnImageIsUnlockedDownloadedAndSetOnBothScreens() {
        File(dir.root, "dawn.png").outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val server = StandInServer.start(0, dir.root)
        AppHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/wallpaper/detail").navigation() as WallpaperDetailFragment
        // position and list travel under hidden keys (both ""), so the list is what the key holds and the position 0
        fragment.arguments = Bundle().apply {
            putParcelableArrayList("", arrayListOf(wallpaper("dawn", server.url() + "dawn.png"), ImageSize(100, 160), wallpaper("dusk", "")))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        assertEquals("dawn", root.findViewById<android.widget.TextView>(R.id.titleText).text.toString())
        val pager = root.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, pager.adapter!!.itemCount)

        // unlock: the progress dialog opens (the reward ad follows on its result) while the picture downloads
        WallpaperDetailFragment::class.java.getDeclaredMethod("showSetWallpaperDialog").apply { isAccessible = true }.invoke(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.any { it is ProgressDialogFragment })
        val preview = ViewModelProvider(activity)[WallpaperPreviewViewModel::class.java]
        waitFor { preview.bitmapLiveData.value != null }

        // apply: the button (its label hidden, "" like the apply label) opens the sheet; "both" sets lock and home
        root.findViewById<View>(R.id.progressButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperDialog>().single()
        sheet.requireView().findViewById<View>(R.id.setBothButton).performClick()
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        val bitmap = preview.bitmapLiveData.value
        assertEquals(mapOf(WallpaperManager.FLAG_LOCK to bitmap, WallpaperManager.FLAG_SYSTEM to bitmap), RecordingWallpaperManager.set)
        server.close()
    }

    @Test
    fun liveWallpaperPlaysTheVideoItWasGivenLoopingAndSaysApplied() {
        val path = File(dir.root, "dusk.mp4").apply { writeBytes(ByteArray(8)) }.path
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
        VideoWallpaper.videoPath = path
        var applied = 0
        VideoWallpaper.setListener(object : VideoWallpaper.Listener {
            override fun onApplied() {
                applied++
            }
        })
        val engine = Robolectric.setupService(VideoWallpaper::class.java).onCreateEngine() as VideoWallpaper.VideoEngine
        val surface = Surface(SurfaceTexture(0))
        val holder = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, m, _ ->
            if (m.name == "getSurface") surface else null
        } as SurfaceHolder
        engine.onSurfaceCreated(holder)
        val player = engine.player!!
        assertTrue(player.isLooping)
        assertTrue(player.isPlaying)
        assertEquals(DataSource.toDataSource(path), shadowOf(player).dataSource)
        assertEquals(1, applied)
    }
}
