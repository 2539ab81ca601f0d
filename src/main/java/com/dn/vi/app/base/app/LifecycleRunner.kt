/*
 * Every post goes through the main-thread handler and checks the owner's state only when it runs,
 * so even a started owner gets its task on a later loop pass. A task that finds the owner not yet
 * started waits in pending, and the observer is added. The observer drains the queue on start or
 * resume, and removes itself once the queue is empty or the owner is destroyed.
 */
package com.dn.vi.app.base.app

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedList

/**
 * Runs tasks on the main thread for a lifecycle owner (activity, fragment, dialog): at once when it
 * is started, else when it next starts; tasks still waiting when it is destroyed are dropped.
 */
class LifecycleRunner(private val owner: LifecycleOwner) {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = LinkedList<Runnable>()
    /**
     * Keeps addObserver and removeObserver paired, so the observer is registered at most once.
     */
    private var observing = false

    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> drain()
            Lifecycle.Event.ON_DESTROY -> {
                pending.clear()
                stopObserving()
            }
            else -> {}
        }
    }

    fun post(task: Runnable) {
        handler.post {
            val state = owner.lifecycle.currentState
            when {
                state == Lifecycle.State.DESTROYED -> {}
                state.isAtLeast(Lifecycle.State.STARTED) -> task.run()
                else -> {
                    pending.add(task)
                    startObserving()
                }
            }
        }
    }

    fun post(task: () -> Unit) = post(Runnable { task() })

    fun postSafely(task: Runnable) = post(task)

    private fun drain() {
        // The state is checked again before each task, because a task may move the owner below
        // STARTED; any tasks left wait for the next start.
        while (pending.isNotEmpty() && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            pending.removeFirst().run()
        }
        if (pending.isEmpty()) stopObserving()
    }

    private fun startObserving() {
        if (!observing) {
            observing = true
            owner.lifecycle.addObserver(observer)
        }
    }

    private fun stopObserving() {
        if (observing) {
            observing = false
            owner.lifecycle.removeObserver(observer)
        }
    }
}

typealias UiRunner = LifecycleRunner
