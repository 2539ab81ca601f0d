/*
 * Callable object that ShowDispatcher.useSource receives after an ad is shown. It reports a
 * separate event for the TASK and MAKE_MONEY sources and ignores any other source.
 */
package com.mc.cpyr.lib_common.dialog.vest

import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.utils.Source

object SourceHandler : (Source) -> Unit {

    private fun handleSource(source: Source) {
        when (source) {
            Source.TASK -> {
                EventReporter.trackTaskSourceAdShown()
            }

            Source.MAKE_MONEY -> {
                EventReporter.trackMakeMoneySourceAdShown()
            }
            else -> {

            }
        }
    }

    override operator fun invoke(source: Source) {
        handleSource(source)
    }
}
