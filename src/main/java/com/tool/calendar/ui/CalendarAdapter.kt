/*
 * Binds the calendar page's typed rows, with one layout per item type. Each row first gets text
 * from its data entity, if it has one. Its type then adds the date, the horoscope text or an ad.
 * The date and the horoscope text come from the shared CalendarState instance, and ads load
 * through AdManager with the fragment passed in.
 */
package com.tool.calendar.ui

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.calendar.state.CalendarState
import app.calendar.state.TypedItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.test.calendar.R
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import com.vellafen.api.ad.holder.ViewHolderFactory
import com.vellafen.api.ad.manager.AdManager

/** The calendar page's rows by type: 0 date, 1 almanac, 2 fortune, 3 an ad slot named by its data, 4 knowledge. */
class CalendarAdapter(private val fragment: Fragment) : BaseMultiItemQuickAdapter<TypedItem, BaseViewHolder>() {

    init {
        // Each itemType a TypedItem reports must be one of these five, or no layout is known for
        // it.
        addItemType(0, R.layout.calendar_item_date)
        addItemType(1, R.layout.calendar_item_text)
        addItemType(2, R.layout.calendar_item_luck)
        addItemType(3, R.layout.calendar_item_ad)
        addItemType(4, R.layout.calendar_item_knowledge)
    }

    override fun convert(holder: BaseViewHolder, item: TypedItem) {
        // This part runs on data type alone. A String in an ad row matches no branch, so only the
        // itemType switch below handles it.
        when (val data = item.data) {
            is YellowCalendarEntity -> holder.setText(R.id.tv_content, "${data.lunar}\n${data.suit}\n${data.avoid}")
            is LuckEntity -> holder.setText(R.id.tv_content, data.summary)
            is KnowledgeEntity -> holder.setText(R.id.tv_content, "${data.title}\n${data.content}")
        }
        when (item.itemType) {
            // The date row is left as it was while today's value is null. Example: year 2024,
            // month 3, day 7 shows as "2024-3-7", without zero padding.
            0 -> CalendarState.instance.today.value?.let {
                holder.setText(R.id.tv_date_select, "${it.year}-${it.month}-${it.day}")
            }
            2 -> holder.setText(R.id.tv_constellation, CalendarState.instance.horoscopeText.value)
            // A type-3 row must carry a String, or the cast throws. convert runs on each bind, so
            // every rebind of the row calls loadAdWithDefaults again.
            3 -> AdManager.instance.loadAdWithDefaults(
                item.data as String, ViewHolderFactory.create(holder.getView<FrameLayout>(R.id.ad_container)), fragment
            ) {}
        }
    }
}
