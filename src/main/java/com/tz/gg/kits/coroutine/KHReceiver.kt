package com.tz.gg.kits.coroutine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Home-key receiver: while bound to an activity, tells [listener] when the user leaves by the home key
 * (the system's close-system-dialogs broadcast with the home-key reason). Unbinds when the activity is destroyed.
 */
class KHReceiver(private val listener: Listener) : BroadcastReceiver(), DefaultLifecycleObserver {

    interface Listener {
        fun onEvent(action: String)
    }

    private var host: Context? = null

    fun bind(activity: ComponentActivity) {
        if (host != null) return
        host = activity
        ContextCompat.registerReceiver(
            activity, this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED
        )
        activity.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        host?.unregisterReceiver(this)
        host = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        val reason = intent.getStringExtra(EXTRA_REASON) ?: return
        if (reason == REASON_HOME_KEY) {
            listener.onEvent(reason)
        }
    }

    private companion object {
        const val EXTRA_REASON = "reason"
        const val REASON_HOME_KEY = "homekey"
    }
}
