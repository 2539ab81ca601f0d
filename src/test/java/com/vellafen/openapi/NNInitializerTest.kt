package com.vellafen.openapi

import android.app.Application
import android.os.Looper
import com.tz.gg.appproxy.AppProxy
import com.vellafen.api.ApiStart
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.openapi.nn.NNInitializer
import com.vellafen.openapi.nn.ads.ReportingAdCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NNInitializerTest {

    @Test
    fun onceTheProxyIsReadyTheMessageConfigBecomesTheAdSlotAndTheCallbacksAreRegistered() {
        ApiStart.start()
        val config = FontScaleConfig.getInstance()
        NNInitializer().onCreate(RuntimeEnvironment.getApplication())
        assertEquals(1, config.minLevel)
        assertEquals(3, config.maxLevel)

        AppProxy.getReadyState().value = true
        shadowOf(Looper.getMainLooper()).idle()

        // the online config has no message config yet: the slot falls back to the default (its type key is hidden)
        val slot = config.getCurrentScale()!!
        assertEquals("", slot.slotId)
        // both type keys are hidden strings (""), so an empty key maps to the first type, Baidu CPU (1)
        assertEquals(1, slot.slotType)
        // both callbacks register under hidden tags (""), so the reporting one is what remains
        assertTrue(config.getFontScale("") is ReportingAdCallback)
    }
}
