/*
 * Builds a SpannableString copy of a text with styling on the first occurrence of one or more
 * keywords. The public methods find each keyword with indexOf and pass the range from start to
 * start plus its length to private helpers. Each helper attaches one span with
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge is not styled. A color of 0, a
 * null keyword or a keyword not in the text leaves the copy unstyled.
 */
package com.mc.cpyr.lib_common.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanStyler {
    /**
     * 高亮显示指定文本区域的背景色
     * @param span 目标可变字符串
     * @param color 高亮颜色
     * @param start 起始位置
     * @param end 结束位置
     */
    private fun applyBackgroundColor(span: SpannableString, color: Int, start: Int, end: Int) {
        span.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 设置文本加粗样式
     * @param span 目标可变字符串
     * @param bold 是否加粗
     * @param start 起始位置
     * @param end 结束位置
     */
    private fun applyBold(span: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (bold) {
            span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 更改文本前景色
     */
    private fun applyForegroundColor(span: SpannableString, color: Int, start: Int, end: Int) {
        span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 设置文字大小
     */
    private fun applyAbsoluteSize(span: SpannableString, sizeInSp: Int, start: Int, end: Int) {
        // With its second argument true, AbsoluteSizeSpan reads the size in density-independent
        // pixels rather than raw pixels.
        span.setSpan(AbsoluteSizeSpan(sizeInSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    /**
     * 高亮显示指定关键词
     */
    fun highlight(text: String, keyword: String?, sp: Int, color: Int): SpannableString {
        val spannable = SpannableString(text)
        // A color of 0 counts as no highlight, so nothing is styled even when the keyword is
        // present.
        if (keyword != null && color != 0) {
            // Only the first occurrence is styled; for "abcab" with keyword "ab" the spans cover 0
            // to 2 and the second "ab" stays plain.
            val start = text.indexOf(keyword)
            // A missing keyword returns the unstyled copy rather than failing.
            if (start < 0) return spannable
            applyAbsoluteSize(spannable, sp, start, start + keyword.length)
            applyBackgroundColor(spannable, color, start, start + keyword.length)
        }
        return spannable
    }

    /**
     * 高亮显示指定关键词区域
     * @param text 原始文本
     * @param keyword 需要高亮的关键词
     * @param color 高亮颜色
     * @return 高亮后的样式文本对象
     */
    fun highlightStyled(
        text: String,
        keyword: String?,
        sp: Int,
        color: Int,
        bold: Boolean
    ): SpannableString {
        val spannable = SpannableString(text)
        if (keyword != null && color != 0) {
            val start = text.indexOf(keyword)
            if (start < 0) return spannable
            applyAbsoluteSize(spannable, sp, start, start + keyword.length)
            applyForegroundColor(spannable, color, start, start + keyword.length)
            // Size and color are applied whatever the bold flag is; bold only decides whether a
            // StyleSpan is added.
            applyBold(spannable, bold, start, start + keyword.length)
        }
        return spannable
    }

    /**
     * Delegates with bold false, so keywords get only a foreground color and keep their size. The
     * array passed on is a copy of the caller's.
     */
    fun highlightAll(
        text: String,
        keyword: Array<String?>,
        color: Int,
    ): SpannableString {
        return highlightAllStyled(
            text = text,
            keywords = keyword.copyOf(),
            color = color,
            bold = false
        )
    }


    /**
     * 高亮显示指定文本中的所有关键词
     * @param text 原始文本
     * @param keywords 需要高亮的关键词列表
     * @param color 高亮颜色
     * @param bold 是否使用加粗样式
     * @return 高亮后的样式文本对象
     */
    fun highlightAllStyled(
        text: String,
        keywords: Array<String?>,
        color: Int,
        bold: Boolean,
    ): SpannableString {
        val spanned = SpannableString(text)
        // A color of 0 or an empty keywords array returns the plain copy.
        if (color != 0) for (keyword in keywords) {
            // Null entries are skipped, and the loop goes on to the next keyword.
            if (keyword == null) continue
            // Each keyword is searched in the whole text on its own, so overlapping keywords both
            // get spans; "hello" with "hell" and "llo" styles 0 to 4 and 2 to 5.
            val start = text.indexOf(keyword)
            if (start < 0) continue
            applyForegroundColor(spanned, color, start, start + keyword.length)
            applyBold(spanned, bold, start, start + keyword.length)
        }
        return spanned
    }
}
