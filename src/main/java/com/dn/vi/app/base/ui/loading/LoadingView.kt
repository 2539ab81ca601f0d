package com.dn.vi.app.base.ui.loading

/** A page that shows while it loads. */
interface LoadingView {
    fun onLoadStart()

    fun onLoadEnd(show: Boolean, error: Throwable?)
}
