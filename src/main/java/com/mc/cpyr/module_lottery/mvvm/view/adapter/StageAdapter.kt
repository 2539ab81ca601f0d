/*
 * Binds each lottery stage item into a row with a progress text, an action button, an icon and a
 * goal label. The action button is registered as a child click view, so taps on it reach whatever
 * child-click listener the owner sets on this adapter. The progress colour and the button's
 * background, text and enabled state are chosen from the item's won flag and from whether prize
 * has reached count.
 */
package com.mc.cpyr.module_lottery.mvvm.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.LayoutIds
import com.mc.cpyr.module_lottery.LotteryColorRes
import com.mc.cpyr.module_lottery.LotteryDrawableRes
import com.mc.cpyr.module_lottery.LotteryIds
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo

class StageAdapter(
    data: MutableList<LotteryInfo.LotteryItem>,
) : BaseQuickAdapter<LotteryInfo.LotteryItem, BaseViewHolder>(LayoutIds.layoutStageItem, data) {

    init {
        // Without this registration the adapter's child-click listener never fires for the action
        // button.
        addChildClickViewIds(LotteryIds.idStageAction)
    }

    override fun convert(helper: BaseViewHolder, item: LotteryInfo.LotteryItem) {

        val prize = item.prize
        val count = item.count

        // Text is the number, a separator string, then prize/count; for example number 2, prize 3,
        // count 5 ends in "3/5".
        val text =
            item.number.toString() + e.b.a.a.a.a.a(byteArrayOf(), 67) + prize + "/" + count
        val span = SpannableString(text)
        // A complete stage (prize equals count) colours from just past the searched string to the
        // end with one colour, and an incomplete one with another. If the string is absent,
        // indexOf returns -1, so the span starts at 0 and covers the whole text.
        if (prize == count) {
            val index = text.indexOf(e.b.a.a.a.b.a(byteArrayOf(), 106), 0, false)
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, LotteryColorRes.colorLottery3
                    )
                ), index + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val index = text.indexOf(e.b.a.a.a.b.a(byteArrayOf(), 12), 0, false)
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, LotteryColorRes.colorLottery1
                    )
                ), index + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        helper.setText(LotteryIds.idStageProgress, span)

        val tvLottery = LotteryIds.idStageAction
        // Three button states: won gives background 2 and enabled; not won but complete gives
        // background 3 and disabled; otherwise it is background 2 and disabled. Only the won state
        // enables the button.
        if (item.won) {
            helper
                .setBackgroundResource(
                    tvLottery, LotteryDrawableRes.drawableLottery2
                )
                .setText(tvLottery, e.b.a.a.a.b.a(byteArrayOf(), 74))
                .setEnabled(tvLottery, true)
        } else {
            if (prize == count) {
                helper
                    .setBackgroundResource(
                        tvLottery, LotteryDrawableRes.drawableLottery3
                    )
                    .setText(tvLottery, e.b.a.a.a.a.a(byteArrayOf(), 96))
                    .setEnabled(tvLottery, false)
            } else {
                helper
                    .setBackgroundResource(
                        tvLottery, LotteryDrawableRes.drawableLottery2
                    )
                    .setText(tvLottery, e.b.a.a.a.a.a(byteArrayOf(), 166))
                    .setEnabled(tvLottery, false)
            }
        }

        // Stage number 1 gets its own icon; every other number shares the second one.
        if (item.number == 1) {
            helper
                .setImageResource(
                    LotteryIds.idStageIcon, LotteryDrawableRes.drawableLottery4
                )
        } else {
            helper
                .setImageResource(
                    LotteryIds.idStageIcon, LotteryDrawableRes.drawableLottery1
                )
        }

        // The goal label wraps the item's count between two fixed strings.
        helper.setText(
            LotteryIds.idStageGoal,
            e.b.a.a.a.b.a(byteArrayOf(), 79) + item.count + e.b.a.a.a.a.a(byteArrayOf(), 66)
        )
    }
}
