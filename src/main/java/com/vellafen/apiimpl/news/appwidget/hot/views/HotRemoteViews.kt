/*
 * Fills the widget layout only when update is called. The constructor just picks the layout, so
 * HotWidgetUpdater calls update before pushing each new instance.
 */
package com.vellafen.apiimpl.news.appwidget.hot.views

import android.app.PendingIntent
import android.content.Intent
import android.widget.RemoteViews
import com.dn.vi.app.base.app.AppContextHolder
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import net.xandroidqv.ogctssonar.ao.R

/** The widget: the search box (opens HotInputActivity) over the list of hot items (HotListService). */
class HotRemoteViews : RemoteViews(AppContextHolder.getContext().packageName, R.layout.news2_hot_widget) {

    fun update() {
        val context = AppContextHolder.getContext()
        setTextViewText(R.id.hot_keyword, HotWidgetProvider.getEntity().keyword)
        val input = Intent(context, HotInputActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE keeps the host from changing the intent; with request code 0 and the same
        // intent, the system reuses the existing PendingIntent.
        setOnClickPendingIntent(R.id.hot_keyword, PendingIntent.getActivity(context, 0, input, PendingIntent.FLAG_IMMUTABLE))
        // The host binds HotListService to supply the hot_list rows.
        setRemoteAdapter(R.id.hot_list, Intent(context, HotListService::class.java))
    }
}
