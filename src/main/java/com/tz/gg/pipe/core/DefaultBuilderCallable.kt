/*
 * Singleton default infoSupplier for PipeOptions, returning Logger.builder() on every call.
 */
package com.tz.gg.pipe.core

import com.dn.vi.app.cm.log.Logger
import java.util.concurrent.Callable

internal object DefaultBuilderCallable : Callable<Logger.Builder> {
    override fun call(): Logger.Builder {
        return Logger.builder()
    }
}
