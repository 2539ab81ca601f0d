package com.vellafen.api.manager.worker

/**
 * A unit of background work that ProxyWorker runs by class name (the class needs a no-argument constructor).
 * A task that is still [isRunning] after its run is scheduled again, after as long as the run took.
 */
abstract class ProxyTask {
    private var startedAt = 0L
    private var result: Boolean? = null

    /** Whether the task goes on after this run. */
    open val isRunning: Boolean
        get() = false

    protected abstract suspend fun execute(): Boolean

    suspend fun run(): Boolean {
        startedAt = System.currentTimeMillis()
        return execute()
    }

    fun setResult(r: Boolean) {
        result = r
    }

    fun getResult(): Boolean? = result

    /** Ends this run; returns its start time, which [elapsed] measures from. */
    fun stop(keep: Boolean): Long = startedAt

    fun elapsed(since: Long): Long = System.currentTimeMillis() - since
}
