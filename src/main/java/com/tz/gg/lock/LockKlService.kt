/*
 * Routes lock-screen service calls to LockScreenManager, registered under a route path so it can
 * be looked up by that path.
 */
package com.tz.gg.lock

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.Refreshable
import com.tz.gg.pipe.provider.KL

@Route(path = "/kls/kl")
class LockKlService : KL {

    override fun isReady(): Boolean = LockScreenManager.isEnabled()

    override fun getConfig(): Refreshable = LockScreenManager.lockWatcher

    override fun init(context: Context?) {
        // With a null context or a null application context, watching does not start.
        context?.applicationContext?.let { LockScreenManager.startWatching(it) }
    }

    override fun setEnabled(enable: Boolean) {
        LockScreenManager.setLockEnabled(enable)
    }
}
