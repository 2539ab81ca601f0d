/*
 * Contract for handling a nullable Intent against a host Context, by a main or a fallback call,
 * each returning an Int.
 */
package com.tz.gg.pipe.dispatch

import android.content.Context
import android.content.Intent

interface IntentDispatcher {
    fun dispatchFallback(host: Context, intent: Intent?): Int
    fun dispatchIntent(host: Context, intent: Intent?): Int
}
