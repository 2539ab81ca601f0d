package com.vellafen.apiimpl.news.appwidget.hot.views

import android.view.View
import android.widget.RemoteViews
import com.dn.vi.app.base.app.AppContextHolder
import com.vellafen.api.common.core.model.HotNewsItem
import net.xandroidqv.ogctssonar.ao.R

/** One row of the widget's list: rank and title; rows past the shown count are hidden. */
class HotListItemViews : RemoteViews(AppContextHolder.getContext().packageName, R.layout.news2_hot_item) {

    fun bind(position: Int, item: HotNewsItem?, itemLimit: Int) {
        setViewVisibility(R.id.hot_item, if (position < itemLimit) View.VISIBLE else View.GONE)
        setTextViewText(R.id.hot_rank, (position + 1).toString())
        setTextViewText(R.id.hot_title, item?.title ?: "")
    }
}
