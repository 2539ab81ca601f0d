/*
 * Provider mapping a key to a page listener, or to null when none matches.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

interface WebViewInterruptServer : IProvider {
    fun resolveCallback(key: String?): WebPageListener?
}
