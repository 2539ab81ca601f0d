package com.mc.cpyr

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (work on other threads posts back to it), at most [timeoutMs]. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
