/*
 * Reports content-loading events. onLoadEnd and onTag each log a value to the default ConfigStore
 * and track that same value through EventDispatcher. onError and onSuccess log an event whose
 * parameters ParamsUtil.toParams builds from the given payload. All other callbacks do nothing.
 */
package com.tz.gg.databinding

import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.lock.ConfigStore

class AnalyticsCallback(tag: String) : ContentLoader.ActionCallback {
    override fun onLoadStart() {
    }

    override fun onLoadEnd() {
        ConfigStore.openDefault().log(e.g.a.a.a.a.a.M4())
        EventDispatcher.track(e.g.a.a.a.a.a.M4())
    }

    override fun onShow() {
    }

    override fun onClose() {
    }

    override fun onTag(tag: String) {
        ConfigStore.openDefault().log(e.g.a.a.a.a.a.O4())
        EventDispatcher.track(e.g.a.a.a.a.a.O4())
    }

    override fun onError(error: Any?) {
        EventDispatcher.logEvent(e.g.a.a.a.a.a.G4(), ParamsUtil.toParams(error))
    }

    override fun onRetry(reason: String) {
    }

    override fun onSuccess(result: Any?) {
        EventDispatcher.logEvent(e.g.a.a.a.a.a.H4(), ParamsUtil.toParams(result))
    }
}
