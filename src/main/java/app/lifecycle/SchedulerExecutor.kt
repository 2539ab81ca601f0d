/*
 * Adapts an RxJava Scheduler to the Executor interface by scheduling each command directly on it.
 */
package app.lifecycle

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/**
 * 调度器执行器
 */
class SchedulerExecutor(
    private val scheduler: Scheduler
) : Executor {
    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}
