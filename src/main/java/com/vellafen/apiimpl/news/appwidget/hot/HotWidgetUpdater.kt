/*
 * Fetches hot search keywords and redraws the placed hot widgets. loadData sends the request on
 * the io scheduler. On the main thread it then stores up to eight items and their count in
 * HotWidgetProvider and calls update, which pushes a fresh HotRemoteViews to every placed widget
 * and reloads its list.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.dn.vi.app.base.app.AppContextHolder
import com.vellafen.api.common.core.model.HotNewsItem
import com.vellafen.apiimpl.news.appwidget.hot.views.HotRemoteViews
import com.vellafen.module.dazibao.ui.search.data.SearchApiProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import net.xandroidqv.ogctssonar.ao.R

/** Redraws the placed hot-news widgets and loads their items (the hot words of the search server). */
object HotWidgetUpdater {
    const val MAX_ITEMS = 8

    fun update() {
        val context = AppContextHolder.getContext()
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, HotWidgetProvider::class.java))
        // With no widget placed, nothing is built or pushed.
        if (ids.isEmpty()) return
        manager.updateAppWidget(ids, HotRemoteViews().also { it.update() })
        // updateAppWidget does not refresh collection rows, so this call makes the list's remote
        // adapter reload them.
        manager.notifyAppWidgetViewDataChanged(ids, R.id.hot_list)
    }

    fun loadData() {
        SearchApiProvider.getSearchApi().fetchHotSearch()
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val items = response.result?.topWords.orEmpty().take(MAX_ITEMS).map { HotNewsItem(it.keyword) }
                HotWidgetProvider.setItems(items)
                HotWidgetProvider.setCount(items.size)
                update()
            }, { error ->
                HotWidgetProvider.setCount(0)
                update()
            })
    }
}
