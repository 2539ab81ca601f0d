package com.tz.dln.hft

import android.content.Context
import android.content.Intent
import com.tz.dln.hft.ui.MainActivity
import com.tz.gg.pipe.dispatch.IntentDispatcher

class MainRouter : IntentDispatcher {

    override fun dispatchIntent(context: Context, source: Intent?): Int {
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            source?.data?.let { resUri ->
                data = resUri
            }
        })
        return 0
    }
    override fun dispatchFallback(context: Context, source: Intent?): Int {
        return 0
    }
}
