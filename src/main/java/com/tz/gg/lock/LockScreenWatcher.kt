package com.tz.gg.lock

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.core.util.text.decoding.StringDecoder
import com.tz.gg.databinding.Prefs
import com.tz.gg.pipe.Watcher
import com.tz.gg.zz.lock.screen.ScreenReceiver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The lock watcher behind KL.getConfig(): on refresh it registers the [ScreenReceiver] once and, when the screen goes
 * off (state 2) while the lock switch (Prefs, written by LockKlService.setEnabled) is on and the lock timeout has
 * passed, starts the lock page (PreLActivity).
 */
class LockScreenWatcher(private val context: Context) : Watcher {

    private var receiver: ScreenReceiver? = null
    private var subscription: Disposable? = null

    override fun refresh() {
        if (receiver != null) return
        val screenReceiver = ScreenReceiver()
        receiver = screenReceiver
        val filter = IntentFilter()
        filter.addAction(StringDecoder.firstReceiverAction())
        filter.addAction(StringDecoder.secondReceiverAction())
        filter.addAction(StringDecoder.thirdReceiverAction())
        context.registerReceiver(screenReceiver, filter)
        subscription = ScreenReceiver.observable.filter { it.state == 2 }.subscribeBy { onScreenOff() }
    }

    private fun onScreenOff() {
        if (!LockScreenManager.isEnabled() || !Prefs.isEnabled()) return
        LockScreenManager.checkLockTimeout().filter { it }.subscribeBy {
            context.startActivity(
                Intent().setClassName(context, PRE_LOCK_PAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    companion object {
        const val PRE_LOCK_PAGE = "com.tz.gg.zz.lock.guide.PreLActivity"
    }
}
