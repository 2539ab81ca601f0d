package com.tz.gg.pipe.us

import com.alibaba.android.arouter.facade.template.IProvider

/** A routed provider told when the app's proxy is ready. */
interface DoIProvider : IProvider {
    fun onAppReady()
}
