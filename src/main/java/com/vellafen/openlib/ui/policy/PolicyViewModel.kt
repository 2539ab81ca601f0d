/*
 * Builds the texts for the policy dialog: a version line, and policy content in which two phrases
 * become tappable links. refresh sets both LiveData values. The content string resource is wrapped
 * in a SpannableStringBuilder, and applyClickSpan attaches an MLinkClickSpan to each phrase; each
 * span's listener tracks an event and then calls WebReporter. Values go through setValue, so
 * refresh must run on the main thread.
 */
package com.vellafen.openlib.ui.policy

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.arch.viewmodel.BaseViewModel
import com.dn.vi.app.cm.res.ThemeColors
import com.vellafen.openlib.R
import com.vellafen.openlib.system.WebReporter
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.EventDispatcher

class PolicyViewModel : BaseViewModel() {

    val versionText = MutableLiveData<CharSequence>()

    val contentText = MutableLiveData<CharSequence>()

    internal class MLinkClickSpan(
        private val listener: () -> Unit
    ) : ClickableSpan() {
        // Clearing the highlight colour stops the tapped link from keeping a coloured background.
        override fun onClick(widget: View) {
            if (widget is TextView) {
                widget.setHighlightColor(Color.TRANSPARENT)
            }
            listener()
        }

        // Links are drawn in the theme accent colour and underlined.
        override fun updateDrawState(p: TextPaint) {
            super.updateDrawState(p)
            p.color = ThemeColors.accentColor(AppContextHolder.instance.context)
            p.isUnderlineText = true
        }
    }

    private fun applyClickSpan(
        spannable: SpannableStringBuilder,
        target: String,
        l: () -> Unit
    ) {
        // Only the first occurrence is linked; a target at index 10 of length 6 covers 10 up to 16
        // exclusive.
        val start = spannable.indexOf(target)
        if (-1 == start) {
            // Not found the word.
            return
        }
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spannable.setSpan(MLinkClickSpan(l), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun updateContent() {
        val spannable: Spannable = AppContextHolder.instance.resolveText(R.string.policy_content).buildSpannedText()
        contentText.value = spannable
    }

    fun CharSequence.buildSpannedText(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(this)
        applyClickSpan(spannable, e.b.a.a.a.a.a(byteArrayOf(), 215)) {
            EventDispatcher.track(e.b.a.a.a.b.a(byteArrayOf(), 196))
            WebReporter.reportEnd()
        }
        applyClickSpan(spannable, e.b.a.a.a.b.a(byteArrayOf(), 84)) {
            EventDispatcher.track(e.b.a.a.a.a.a(byteArrayOf(), 5))
            WebReporter.reportStart()
        }
        return spannable
    }

    fun updateVersion() {
        // A fixed prefix followed by AppProxy.sourceName.
        versionText.value = e.b.a.a.a.b.a(byteArrayOf(), 234) + AppProxy.sourceName
    }

    fun refresh() {
        updateVersion()
        updateContent()
    }
}
