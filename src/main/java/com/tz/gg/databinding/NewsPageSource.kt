/*
 * Builds a configured PageLauncher for one channel inside a cold Observable, so every subscription
 * repeats the work. It first writes to the primary ConfigStore. It then creates a new launcher
 * with a click dispatcher around the wrapped context and uses forceRefresh as the show-when-locked
 * flag. The config is attached only when isSdkTypeOne is true, and the channel code becomes the
 * page key. The launcher is emitted once. No scheduler is set, so all of this runs on the
 * subscribing thread.
 */
package com.tz.gg.databinding

import android.content.Context
import com.dn.vi.app.base.app.ContextUtils
import com.tz.gg.appproxy.config.bean.AdNameHolder
import com.tz.gg.appproxy.config.bean.AppConfig
import com.tz.gg.lock.ConfigStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class NewsPageSource(
    val activity: Context,
    val channelCode: String,
    val config: AppConfig,
    val forceRefresh: Boolean
) : Marker {

    fun createPageObservable(): Observable<PageLauncher> = Observable.create(ObservableOnSubscribe<PageLauncher> { emitter ->
        ConfigStore.openPrimary().put(e.g.a.a.a.a.a.b8())
        
        val instance = PageLauncher(
            activity,
            AdClickDispatcher(ContextUtils.wrap(activity))
        )
        
        val hasConfig = config.isSdkTypeOne()
        instance.setShowWhenLocked(forceRefresh)

        if (hasConfig) {
            instance.setConfig(AdNameHolder(config))
        }

        instance.setPageKey(channelCode)

        if (!emitter.isDisposed) {
            emitter.onNext(instance)
            emitter.onComplete()
        }
    })

}
