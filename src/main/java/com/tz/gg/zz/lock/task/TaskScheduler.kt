/*
 * Holds pending tasks in a priority queue and, after each schedule or cancel, dispatches whatever
 * is at the head. A task with no delay runs at once unless a higher-priority task is queued; a
 * delayed one is posted as a main-looper message, and handleMessage dispatches it again with the
 * delay bypassed. Dispatching a task that has already run counts as a retry, and the retry counter
 * is shared across tasks.
 */
package com.tz.gg.zz.lock.task

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dn.vi.app.cm.log.Logger
import java.util.PriorityQueue

object TaskScheduler : Handler.Callback {

    val tag = e.g.a.a.a.a.a.W3()
    val logger = Logger.create(e.g.a.a.a.a.a.t4())


    private val queue by lazy {
        // Higher priority comes first: with priorities 1 and 3 queued, peek returns the 3.
        PriorityQueue<Task>(5) { o1, o2 -> o2.priority - o1.priority }
    }
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper(), this)
    }

    private var retryCount = 0

    private fun retry(task: Task) {
        // Counting from 0, four calls raise the count to 4, and the fifth consecutive call cancels
        // the task.
        if (retryCount > 3) {
            logger.log(e.b.a.a.a.b.a(byteArrayOf(), 217))
            cancel(task.id)
        } else {
            retryCount += 1
        }
    }

    private fun hasHigherPriority(task: Task): Boolean {
        return queue.any { it.priority > task.priority }
    }

    private fun resetRetries() {
        retryCount = 0
    }

    private fun dispatch(task: Task, bypassHeadFilter: Boolean) {
        if (task.state != 1) {
            retry(task)
            logger.log(e.g.a.a.a.a.a.F3() + " $task" + e.b.a.a.a.a.a(byteArrayOf(), 195) + retryCount)
            return
        }
        resetRetries()
        // The delayed-message path passes true, so a task is never delayed twice.
        val delay = if (bypassHeadFilter) 0L else DelayPolicy.getDelay(task.priority)

        logger.log(e.g.a.a.a.a.a.d8() + "," + "$task" + e.g.a.a.a.a.a.c6() + delay)

        if (delay == 0L) {
            // A held-back task stays in the queue and is not run here.
            if (hasHigherPriority(task)) {
                logger.log(e.g.a.a.a.a.a.d8() + " ${task.name} " + e.g.a.a.a.a.a.k3())
            } else {
                task.run()
            }
        } else {
            // The task is the message object so cancel can remove this exact message with
            // removeMessages(1, task).
            val message = handler.obtainMessage(1).apply { obj = task }
            handler.sendMessageDelayed(message, delay)
        }
    }

    fun schedule(task: Task) {
        logger.log(e.g.a.a.a.a.a.x() + task)
        synchronized(this) {
            queue += task
        }
        // The head may be an older task rather than the one just added.
        queue.peek()?.let { dispatch(it, false) }
    }


    fun cancel(id: Int) {
        // Removes only the first task whose id matches, together with any pending delayed message
        // for it.
        queue.iterator().run {
            while (hasNext()) {
                val task = next()
                if (task.id == id) {
                    logger.log(e.g.a.a.a.a.a.i5() + task)
                    remove()
                    handler.removeMessages(1, task)
                    break
                }
            }
        }
        logger.log(e.g.a.a.a.a.a.h5() + " ${id}")
        queue.peek()?.let { dispatch(it, false) }
    }

    override fun handleMessage(message: Message): Boolean {
        if (message.what == 1) {
            logger.log(e.g.a.a.a.a.a.z4() + message.obj)

            dispatch(
                message.obj as Task,
                true
            )
        }
        // Every message is reported as handled, including ones whose what is not 1.
        return true
    }


}
