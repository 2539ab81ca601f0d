/*
 * Checks that TextScaleTextView and TextScaleButton multiply their baseTextSize attribute by the
 * factor for the level stored in SettingsStore.mode. The factor applies both when the views are
 * created and when setBaseTextSize is called later.
 */
package com.tz.gg

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.tz.gg.kits.textscale.TextScaleButton
import com.tz.gg.kits.textscale.TextScaleTextView
import com.tz.gg.pipe.settings.SettingsStore
import net.xandroidqv.ogctssonar.ao.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextScaleTest {

    @Test
    fun viewsScaleTheirBaseTextSizeByTheStoredLevel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // MMKV is initialised before the mode is stored and before the views read it.
        MMKV.initialize(activity)
        SettingsStore.instance.mode = 3
        // A 20px base at level 3 gives 20 × 1.3 = 26px, which both views must show.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.baseTextSize, "20px").build()
        val text = TextScaleTextView(activity, attrs)
        val button = TextScaleButton(activity, attrs)
        val root = FrameLayout(activity)
        root.addView(text)
        root.addView(button)
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        // level 3 scales by 1.3
        assertEquals(26f, text.textSize, 0.01f)
        assertEquals(26f, button.textSize, 0.01f)
        // a base size set later is scaled too
        text.setBaseTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 10f)
        // 10 × 1.3 = 13px, applied by setBaseTextSize without recreating the view.
        assertEquals(13f, text.textSize, 0.01f)
    }
}
