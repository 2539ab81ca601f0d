/*
 * Supplies a popup to the popup framework. createEntity describes the popup's content with a
 * PopupOption whose title comes from buildTitle. findDialogFragment builds the GuidePromptFragment
 * that shows the popup. The overrides report a constant version and accept every scene. The
 * callback handed to the fragment is wrapped so that the caller's result flag is replaced with
 * false.
 */
package com.tz.gg.popup.battery.scene

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.model.FragmentBoolCallback
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.ui.guide.GuidePromptFragment

class PromoPopup : PopupProvider() {

    /**
     * Joins the two decoded strings and colors only the second: a 5-char base and a 3-char
     * highlight give a span from index 5 up to 8 (end exclusive).
     */
    private fun buildTitle(): CharSequence {
        val base = StringDecoderA.decryptString(byteArrayOf(), 36)
        val highlight = StringDecoderB.decryptString(byteArrayOf(), 54)
        return SpannableString(base + highlight).apply {
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the color, but
            // text added after its end does not.
            setSpan(
                ForegroundColorSpan(
                    Color.parseColor(StringDecoderB.decryptString(byteArrayOf(), 139))
                ),
                base.length,
                base.length + highlight.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun findDialogFragment(callback: FragmentBoolCallback<Fragment, Boolean>): Fragment {
        return GuidePromptFragment.newInstance(PopupDismissCallback(callback))
    }

    override fun createEntity(): PopupOption {
        return PopupOption(
            2,
            StringDecoderB.decryptString(byteArrayOf(), 155),
            StringDecoderA.decryptString(byteArrayOf(), 234),
            "",
            StringDecoderA.decryptString(byteArrayOf(), 165),
            StringDecoderA.decryptString(byteArrayOf(), 154),
            buildTitle(),
            "",
            ""
        ).apply {
            selectedIndex = 26
        }
    }

    override fun isEligible(scene: Any?): Boolean = true

    override fun getVersion(): Int = AppConstants.PROMO_POPUP_VERSION

    private class PopupDismissCallback(
        private val callback: FragmentBoolCallback<Fragment, Boolean>
    ) : FragmentBoolCallback<Fragment, Boolean> {
        /**
         * Passes the fragment on as received but ignores data2, so the wrapped callback always
         * sees false.
         */
        override fun onResult(data1: Fragment?, data2: Boolean?) {
            callback.onResult(data1, false)
        }
    }
}
