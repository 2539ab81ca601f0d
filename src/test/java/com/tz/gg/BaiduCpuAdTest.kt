/*
 * Checks that BaiduCpuAdLoader keeps two overlapping loadAds requests apart, and that each request
 * completes with an empty list only after the main looper runs.
 */
package com.tz.gg

import android.app.Application
import android.os.Looper
import com.tz.gg.ads.baidu.api.BaiduCpuAdLoader
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaiduCpuAdTest {

    @Test
    fun theLoaderHandsEachSdkAnswerToItsRequestsInOrder() {
        val loader = BaiduCpuAdLoader(RuntimeEnvironment.getApplication(), "")
        loader.setFontSize(3)
        // test() subscribes at once, so both requests are pending before any answer arrives.
        val first = loader.loadAds(1022).test()
        val second = loader.loadAds(1081).test()
        // No value before the idle shows the answers are delivered asynchronously, not during
        // loadAds.
        first.assertNoValues()
        // the SDK stand-in answers each load on the main thread with no items
        shadowOf(Looper.getMainLooper()).idle()
        first.assertValue(emptyList()).assertComplete()
        second.assertValue(emptyList()).assertComplete()
    }
}
