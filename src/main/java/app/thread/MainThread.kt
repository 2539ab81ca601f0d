/*
 * Posts runnables to the main looper through one shared handler. Each task runs later from the
 * queue, even when posted from the main thread.
 */
package app.thread

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
class MainThread private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    companion object {
        private val instance = MainThread()

        @JvmStatic
        fun getInstance(): MainThread = instance
    }
}
