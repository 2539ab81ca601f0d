/*
 * Starts fire-and-forget coroutines on the main thread; their failures are only printed.
 */
package com.vellafen.api.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ScopeHelper {

    /**
     * 在主线程启动协程执行 block，异常时打印堆栈
     */
    fun <T> launch(block: suspend () -> T): Job {
        // GlobalScope binds the job to no lifecycle, so cancel the returned Job to stop it; the
        // block's result is discarded.
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
