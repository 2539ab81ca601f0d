package com.tz.gg.zz.stats

import com.dn.vi.app.cm.log.Logger

/** Reports an ad-readiness check (page, state, ad name, ad type, page visibility) to the log. */
object EventReporter {
    private val logger = Logger.forTag("stats")

    fun reportEvent(page: String, state: String, name: String, type: String, visibility: String) {
        logger.log(listOf(page, state, name, type, visibility).joinToString(" "))
    }
}
