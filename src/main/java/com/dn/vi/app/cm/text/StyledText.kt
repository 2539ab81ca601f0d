package com.dn.vi.app.cm.text

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Text with some of its parts coloured, sized or bold. */
object StyledText {

    /** This object under the name `HtmlFormatter`. */
    @JvmStatic
    val HtmlFormatter: StyledText
        get() = this

    /**
     * [text] with every occurrence of each of [parts] in [color] (and bold when [bold]);
     * with no part given, the whole text.
     */
    @JvmStatic
    @JvmOverloads
    fun highlight(text: String, parts: Array<String>, color: Int, bold: Boolean = false): CharSequence {
        val out = SpannableStringBuilder(text)
        val targets = if (parts.isEmpty()) arrayOf(text) else parts
        for (part in targets) {
            if (part.isEmpty()) continue
            var start = text.indexOf(part)
            while (start >= 0) {
                style(out, start, start + part.length, color, bold)
                start = text.indexOf(part, start + part.length)
            }
        }
        return out
    }

    @JvmStatic
    @JvmOverloads
    fun format(text: String, parts: Array<String>, color: Int, bold: Boolean = false): CharSequence =
        highlight(text, parts, color, bold)

    @JvmStatic
    @JvmOverloads
    fun formatHighlight(text: String, parts: Array<String>, color: Int, bold: Boolean = false): CharSequence =
        highlight(text, parts, color, bold)

    /** [text] with the first occurrence of [part] at [sizeDp] dp in [color] (and bold when [bold]). */
    @JvmStatic
    fun buildStyledText(text: String, part: String, sizeDp: Int, color: Int, bold: Boolean): CharSequence {
        val out = SpannableStringBuilder(text)
        val start = if (part.isEmpty()) -1 else text.indexOf(part)
        if (start >= 0) {
            val end = start + part.length
            out.setSpan(AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            style(out, start, end, color, bold)
        }
        return out
    }

    private fun style(out: SpannableStringBuilder, start: Int, end: Int, color: Int, bold: Boolean) {
        out.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) out.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
