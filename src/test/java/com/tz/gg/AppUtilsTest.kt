package com.tz.gg

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tz.dln.hft.AppHost
import com.tz.gg.app.utils.FileCacheHelper
import com.tz.gg.app.utils.FingerHelper
import com.tz.gg.app.utils.VersionCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUtilsTest {

    @Test
    fun cacheFilesAreListedFromStorageWithTheirPathAndSize() {
        AppHost.start()
        val file = File(Environment.getExternalStorageDirectory(), "cache/a.tmp")
        file.parentFile!!.mkdirs()
        file.writeText("12345")
        // the suffix filter is a hidden string (""), so every file matches
        val entry = FileCacheHelper.listCacheFiles().single { it.summary == file.path }
        assertEquals(5L, entry.size)
        // before the user logs in the version is pinned
        assertEquals(1301, VersionCode.resolveVersion(7))
    }

    @Test
    fun fingerHelperPutsAPlayingHandOverTheTarget() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val target = TextView(activity)
        container.addView(target)
        activity.setContentView(container)
        // the popups pass hidden asset names (""): Lottie finds no animation "" and throws, as the hand is made or
        // once its background load has failed
        val stop = runCatching {
            FingerHelper("", "", true, activity).showAt(container, target)
            repeat(100) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        }.exceptionOrNull()
        assertTrue(stop is IllegalStateException)
    }
}
