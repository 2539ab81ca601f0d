/*
 * Callback contract with a single update notification method that takes no arguments.
 */
package com.tz.gg.pipe.provider

interface PipeCallback {

    fun notifyUpdate()


}
