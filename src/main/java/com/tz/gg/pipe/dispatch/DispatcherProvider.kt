/*
 * Exposes one IntentDispatcher to callers that need to route intents.
 */
package com.tz.gg.pipe.dispatch

interface DispatcherProvider {
    val dispatcher: IntentDispatcher
}
