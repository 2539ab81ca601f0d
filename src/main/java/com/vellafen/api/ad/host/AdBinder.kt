/*
 * Contract for binding an AdViewSpec to an ActivityHolder, returning a Boolean result, and for
 * closing it afterwards.
 */
package com.vellafen.api.ad.host

import com.vellafen.api.ad.view.AdViewSpec

interface AdBinder {
    fun bind(activity: ActivityHolder, view: AdViewSpec): Boolean

    fun close()
}
