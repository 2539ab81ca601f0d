package com.dn.vi.app.base.app.kt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dn.vi.app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Adds a step that suspends until its block resumes the continuation it is given: true goes on
 * to the next step, false stops the run. A second resume is ignored.
 */
fun addStep(runner: StepRunner, block: (Continuation<Boolean>) -> Unit): StepRunner {
    return runner.addStep(object : StepRunner.Step {
        override suspend fun perform(): Boolean = suspendCoroutine { cont ->
            block(StepRunner.StepCallback(cont))
        }
    })
}

/** [addStep] for a page: the step stops the run when the page is already destroyed. */
fun addSuspendStep(owner: LifecycleOwner, runner: StepRunner, block: (Continuation<Boolean>) -> Unit): StepRunner {
    return runner.addStep(object : StepRunner.Step {
        override suspend fun perform(): Boolean {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return false
            return suspendCoroutine { cont -> block(StepRunner.StepCallback(cont)) }
        }
    })
}
