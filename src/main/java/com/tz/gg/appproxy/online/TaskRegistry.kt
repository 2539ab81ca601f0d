/*
 * Keeps timed tasks in a concurrent map by key. Each registration replaces any task with that key
 * and starts the time worker with no delay.
 */
package com.tz.gg.appproxy.online

import com.dn.vi.app.base.app.AppContextHolder
import java.util.concurrent.ConcurrentHashMap

object TaskRegistry {
  private val tasks = ConcurrentHashMap<String, TimedTask>()

  fun register(key: String, task: TimedTask) {
    tasks[key] = task
    OnlineTimeWork.enqueue(AppContextHolder.getContext(), 0)
  }

  fun unregister(key: String) {
    tasks.remove(key)
  }

  fun getTasks() = tasks
}
