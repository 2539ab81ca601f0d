/*
 * Calls HotWidgetUpdater.loadData now and then every 30 minutes (1,800,000 ms) on the main looper;
 * the refresh runnable reloads and reposts itself until stop removes it.
 */
package com.vellafen.apiimpl.news.appwidget.hot.refresh

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetUpdater
import java.util.concurrent.TimeUnit

/** Reloads the widget's items every half hour while a widget is placed. */
object RefreshScheduler {
    val PERIOD_MS = TimeUnit.MINUTES.toMillis(30)

    private val handler = Handler(Looper.getMainLooper())
    private val refresh = Runnable {
        HotWidgetUpdater.loadData()
        schedule()
    }

    fun start() {
        HotWidgetUpdater.loadData()
        schedule()
    }

    fun schedule() {
        // Clearing first keeps at most one refresh queued, so calling start twice does not start
        // two chains.
        handler.removeCallbacks(refresh)
        handler.postDelayed(refresh, PERIOD_MS)
    }

    fun stop() {
        handler.removeCallbacks(refresh)
    }
}
