/*
 * Backs a home-screen widget's scrolling list with RemoteViews rows. Each factory copies itemLimit
 * and the item list from HotWidgetProvider's entity in onCreate. It copies them again whenever the
 * host calls onDataSetChanged. getViewAt builds a fresh HotListItemViews for each position and
 * binds it with the cached data, so rows reflect only the most recent snapshot.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.vellafen.api.core.log.logD
import com.vellafen.api.core.news.NewsLog
import com.vellafen.api.core.news.entity.HotNewsItem
import com.vellafen.apiimpl.news.appwidget.hot.views.HotListItemViews
import guard.runtime.text.codec.impl.StringCrypt
import guard.runtime.text.codec.impl.StringDecoder

class HotListService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return HotListFactory(this)
    }

    class HotListFactory(context: Context) : RemoteViewsFactory {
        /**
         * Null until onCreate first reads the entity.
         */
        private var items: List<HotNewsItem>? = null
        private var itemLimit: Int = 0

        companion object {
            init {
                StringCrypt.decrypt(byteArrayOf(), 38)
            }
        }

        override fun onCreate() {
            NewsLog.logD(
                StringDecoder.decode(byteArrayOf(), 182),
                StringDecoder.decode(byteArrayOf(), 29)
            )
            val data = HotWidgetProvider.getEntity()
            itemLimit = data.itemLimit
            items = data.items
        }

        override fun onDataSetChanged() {
            NewsLog.logD(
                StringDecoder.decode(byteArrayOf(), 124),
                StringDecoder.decode(byteArrayOf(), 151)
            )
            // Re-reading here is what lets a data-change notification from the widget refresh the
            // cached list and limit.
            val data = HotWidgetProvider.getEntity()
            itemLimit = data.itemLimit
            items = data.items
        }

        override fun onDestroy() {
            NewsLog.logD(
                StringCrypt.decrypt(byteArrayOf(), 193),
                StringDecoder.decode(byteArrayOf(), 59)
            )
        }

        override fun getCount(): Int {
            // The row count is fixed at 8 whatever the list holds, so positions past the end of
            // the list reach getViewAt with no item.
            return 8
        }

        override fun getViewAt(position: Int): RemoteViews? {
            // getOrNull yields null both for a missing list and for an out-of-range position;
            // either way bind receives a null item.
            val item = items?.getOrNull(position)
            NewsLog.logD(
                StringDecoder.decode(byteArrayOf(), 185),
                StringDecoder.decode(byteArrayOf(), 247) + item
            )
            return HotListItemViews().also {
                it.bind(position, item, itemLimit)
            }
        }

        /**
         * Returning null lets the host show its default loading view.
         */
        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        /**
         * Ids are just positions and hasStableIds is false, so the host cannot match rows across
         * refreshes by id.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }
    }
}
