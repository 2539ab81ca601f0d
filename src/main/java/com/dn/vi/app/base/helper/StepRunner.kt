package com.dn.vi.app.base.helper

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs steps one after another: each step answers true to go on or false to stop the run
 * (the cancel listeners run then). A step that throws stops the run and goes to the error
 * listeners (thrown on when there are none). The end listeners run when the run ends either way.
 */
class StepRunner private constructor() {
    private val steps = CopyOnWriteArrayList<Step>()
    private val cancelListeners = CopyOnWriteArrayList<Runnable>()
    private val errorListeners = CopyOnWriteArrayList<Runnable>()
    private val endListeners = CopyOnWriteArrayList<Runnable>()

    interface Step {
        suspend fun perform(): Boolean = execute()

        suspend fun execute(): Boolean = perform()
    }

    fun addStep(step: Step): StepRunner {
        steps.add(step)
        return this
    }

    fun and(step: Step): StepRunner = addStep(step)

    fun step(block: suspend () -> Boolean): StepRunner = addStep(object : Step {
        override suspend fun perform(): Boolean = block()
    })

    fun onCancel(listener: Runnable): StepRunner {
        cancelListeners.add(listener)
        return this
    }

    fun onCancel(listener: () -> Unit): StepRunner = onCancel(Runnable { listener() })

    fun onError(listener: Runnable): StepRunner {
        errorListeners.add(listener)
        return this
    }

    fun onDestroy(listener: Runnable): StepRunner {
        endListeners.add(listener)
        return this
    }

    /** Runs the steps; true when every step went on. */
    suspend fun execute(): Boolean {
        try {
            for (step in steps) {
                val goOn = try {
                    step.perform()
                } catch (e: Exception) {
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    if (errorListeners.isEmpty()) throw e
                    errorListeners.forEach { it.run() }
                    return false
                }
                if (!goOn) {
                    cancelListeners.forEach { it.run() }
                    return false
                }
            }
            return true
        } finally {
            endListeners.forEach { it.run() }
        }
    }

    suspend fun start(): Boolean = execute()

    /** Hands a step's answer on to its suspended continuation, once: a second answer is ignored. */
    open class StepCallback(private val continuation: Continuation<Boolean>) : Continuation<Boolean> {
        private val done = AtomicBoolean(false)

        override val context: CoroutineContext
            get() = continuation.context

        override fun resumeWith(result: Result<Boolean>) {
            if (done.compareAndSet(false, true)) continuation.resumeWith(result)
        }

        fun resume(value: Boolean) = resumeWith(Result.success(value))
    }

    class StepContinuation(continuation: Continuation<Boolean>) : StepCallback(continuation)

    companion object {
        val factory: Companion
            get() = this

        @JvmStatic
        fun create(): StepRunner = StepRunner()

        @JvmStatic
        fun instance(): StepRunner = create()
    }
}

typealias StepHelper = StepRunner
typealias StartupChain = StepRunner
