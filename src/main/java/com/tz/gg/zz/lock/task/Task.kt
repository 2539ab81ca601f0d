/*
 * A named, prioritized unit of work that runs its Runnable at most once, tracked by state going
 * from 1 to 2. Ids come from one atomic counter shared by all tasks. Equality and hashing use only
 * name and priority, so tasks with different ids can be equal.
 */
package com.tz.gg.zz.lock.task

import java.util.concurrent.atomic.AtomicInteger

class Task(
    val name: String,
    val priority: Int,
) {

    companion object {
        private val idCounter = AtomicInteger(1)
    }

    val id = idCounter.getAndIncrement()

    /**
     * setAction must be called before run, otherwise run throws on this lateinit field.
     */
    private lateinit var action: Runnable

    fun setAction(runnable: Runnable) {
        this.action = runnable
    }


    // 1 until the task has been run, 2 afterwards
    var state: Int = 1
        private set

    fun run() {
        TaskScheduler.logger.log(e.b.a.a.a.a.a(byteArrayOf(), 121) + this.state + e.b.a.a.a.b.a(byteArrayOf(), 205) + this)
        if (this.state == 1) {
            TaskScheduler.logger.trace("$this" + e.b.a.a.a.a.a(byteArrayOf(), 97))
            // State flips before the action runs, so a nested call to run from inside the action
            // does nothing.
            this.state = 2
            action.run()
        }
    }

    override fun toString() = "{$name:$priority" + e.b.a.a.a.b.a(byteArrayOf(), 78) + "$id:${hashCode()}}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Task) return false
        return name == other.name && priority == other.priority
    }

    override fun hashCode(): Int {
        // Matches equals: for example, name "a" with priority 1 gives 31 * "a".hashCode() + 1.
        return 31 * name.hashCode() + priority
    }


}
