/*
 * Sends one app-local broadcast whose action is built by a.a when sendBroadcast2 is called, using
 * the application context from AppContextHolder. The init block runs once, the first time
 * Broadcaster is touched, so it always runs before the first send.
 */
package com.mc.cpyr.lib_common.broadcast

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dn.vi.app.base.app.AppContextHolder
import app.strings.a
import app.strings.b

object Broadcaster {

    // Decodes these strings once when the object is loaded; the results are not used.
    init {
        b.a(byteArrayOf(), 123)
        a.a(byteArrayOf(), 195)
        b.a(byteArrayOf(), 172)
        b.a(byteArrayOf(), 196)
        b.a(byteArrayOf(), 141)
        a.a(byteArrayOf(), 62)
        a.a(byteArrayOf(), 100)
        a.a(byteArrayOf(), 64)
        a.a(byteArrayOf(), 177)
        b.a(byteArrayOf(), 1)
        b.a(byteArrayOf(), 252)
        a.a(byteArrayOf(), 162)
        a.a(byteArrayOf(), 230)
        b.a(byteArrayOf(), 72)
        a.a(byteArrayOf(), 132)
        a.a(byteArrayOf(), 251)
        b.a(byteArrayOf(), 160)
        b.a(byteArrayOf(), 185)
        b.a(byteArrayOf(), 7)
        b.a(byteArrayOf(), 211)
        b.a(byteArrayOf(), 252)
        b.a(byteArrayOf(), 112)
        a.a(byteArrayOf(), 78)
        a.a(byteArrayOf(), 177)
        a.a(byteArrayOf(), 40)
        b.a(byteArrayOf(), 117)
        a.a(byteArrayOf(), 9)
        a.a(byteArrayOf(), 79)
        a.a(byteArrayOf(), 19)
    }

    fun sendBroadcast2(){
        // The intent carries only an action and no extras, so receivers learn that the event
        // happened but get no data with it.
        val intent= Intent(a.a(byteArrayOf(), 180))
        // Only receivers registered through LocalBroadcastManager in this process get it; ones
        // registered with Context.registerReceiver do not.
        LocalBroadcastManager.getInstance(AppContextHolder.context()).sendBroadcast(intent)
    }

}
