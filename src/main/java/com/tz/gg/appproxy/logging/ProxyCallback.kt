/*
 * Declares one callback that receives a success flag as a Boolean.
 */
package com.tz.gg.appproxy.logging

interface ProxyCallback {

    fun onResult(success: Boolean)
}
