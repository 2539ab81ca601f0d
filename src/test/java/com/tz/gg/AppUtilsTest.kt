package com.tz.gg

import android.app.Application
import android.os.Environment
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.tz.dln.hft.AppHost
import com.tz.gg.app.utils.FileCacheHelper
import com.tz.gg.app.utils.FingerHelper
import com.tz.gg.app.utils.VersionCode
import com.vellafen.api.storage.DisplayUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        // the popups pass hidden asset names (""), so Lottie's load of the animation fails later on the main looper
        val hand = FingerHelper("", "", true, activity).showAt(container, target)
        assertSame(container, hand.parent)
        assertTrue(hand is LottieAnimationView)
        assertEquals(DisplayUtils.dpToPx(60f), hand.layoutParams.width)
    }
}
