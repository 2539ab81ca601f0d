/*
 * Drives a home-screen widget whose shared state is one process-wide HotNewsData, held in the
 * companion's AtomicReference. setKeyword, setItems and setCount all write into that object
 * through getEntity. onUpdate builds a new HotRemoteViews for each widget id, refreshes it and
 * pushes it through AppWidgetManager. onEnabled and onDisabled start and stop RefreshScheduler.
 * onReceive handles one decoded action: when no items are held it seeds the count and calls
 * HotWidgetUpdater, and then it schedules the next refresh.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vellafen.api.common.core.AppLogger
import com.vellafen.api.common.core.model.HotNewsItem
import com.vellafen.apiimpl.news.appwidget.hot.refresh.RefreshScheduler
import com.vellafen.apiimpl.news.appwidget.hot.views.HotRemoteViews
import com.vellafen.apiimpl.news.entity.HotNewsData
import java.util.concurrent.atomic.AtomicReference
import strings.codec.runtime.core.decode.PrimaryDecoder
import strings.codec.runtime.core.decode.SecondaryDecoder

/**
 * @ClassName HotWidgetProvider
 **/
class HotWidgetProvider : AppWidgetProvider() {
    companion object {
        /**
         * Starts out holding a HotNewsData, so getEntity only builds a new one if the reference is
         * ever null.
         */
        private val state = AtomicReference<HotNewsData>(HotNewsData())

        /**
         * Runs once, when the companion is first loaded; the decoded results are thrown away.
         */
        init {
            PrimaryDecoder.decode(byteArrayOf(), 11)
            SecondaryDecoder.decode(byteArrayOf(), 121)
            SecondaryDecoder.decode(byteArrayOf(), 135)
        }

        /**
         * A null keyword is stored as an empty string.
         */
        fun setKeyword(keyword: String?) {
            getEntity().storeKeyword(keyword.orEmpty())
        }

        /**
         * Callers change the returned object in place; the reference is only replaced when it
         * holds null.
         */
        fun getEntity(): HotNewsData {
            var entity: HotNewsData? = state.get()
            if (null == entity) {
                entity = HotNewsData()
                state.set(entity)
            }
            return entity
        }

        /**
         * The list is passed through as given, and that includes null.
         */
        fun setItems(items: List<HotNewsItem>?) {
            getEntity().storeItems(items)
        }

        fun setCount(count: Int) {
            getEntity().storeCount(count)
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        AppLogger.log(
            SecondaryDecoder.decode(byteArrayOf(), 162),
            SecondaryDecoder.decode(byteArrayOf(), 93)
        )
        // A null context, manager or id array ends the update without touching any widget.
        if (null == context) return
        if (null == appWidgetManager) return
        if (null == appWidgetIds) return
        // Each widget id gets its own new RemoteViews instance before it is pushed.
        for (appWidgetId: Int in appWidgetIds) {
            // 初始化视图
            val views = HotRemoteViews()
            //<editor-fold desc="刷新视图">
            views.update()
            //</editor-fold>
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        AppLogger.log(
            SecondaryDecoder.decode(byteArrayOf(), 105),
            PrimaryDecoder.decode(byteArrayOf(), 216)
        )
    }

    /**
     * Android calls this when the first instance of the widget is placed, so periodic refresh
     * begins then.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        AppLogger.log(
            SecondaryDecoder.decode(byteArrayOf(), 251),
            PrimaryDecoder.decode(byteArrayOf(), 109)
        )
        RefreshScheduler.start()
    }

    /**
     * Android calls this when the last instance is removed, so scheduled refresh ends with it.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        AppLogger.log(
            PrimaryDecoder.decode(byteArrayOf(), 198),
            SecondaryDecoder.decode(byteArrayOf(), 6)
        )
        RefreshScheduler.stop()
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        AppLogger.log(
            PrimaryDecoder.decode(byteArrayOf(), 12),
            PrimaryDecoder.decode(byteArrayOf(), 69)
        )
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        AppLogger.log(
            PrimaryDecoder.decode(byteArrayOf(), 51),
            PrimaryDecoder.decode(byteArrayOf(), 35)
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super dispatches the standard widget broadcasts to onUpdate and the other callbacks, so
        // those still run even when the checks below return early.
        super.onReceive(context, intent)
        if (null == context) return
        if (null == intent) return
        val action = intent.action ?: return
        AppLogger.log(
            SecondaryDecoder.decode(byteArrayOf(), 166),
            SecondaryDecoder.decode(byteArrayOf(), 136) + action
        )
        when (action) {
            // Only this one decoded action is handled; any other action stops after logging.
            SecondaryDecoder.decode(byteArrayOf(), 90) -> {
                val data = getEntity()
                val items = data.itemList()
                // If the list is null or empty, the count is set to 1, update is called, and then
                // loadData is called, in that order.
                if (items.isNullOrEmpty()) {
                    // 目前的 item 为空的
                    setCount(1)
                    HotWidgetUpdater.update()
                    HotWidgetUpdater.loadData()
                }

                // The next refresh is scheduled whether or not items were already present.
                RefreshScheduler.schedule()
            }
        }
    }
}
