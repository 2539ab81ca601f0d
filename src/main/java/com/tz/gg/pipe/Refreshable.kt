/*
 * Declares a single no-argument refresh method for implementers to define.
 */
package com.tz.gg.pipe

interface Refreshable {
    fun refresh()
}
