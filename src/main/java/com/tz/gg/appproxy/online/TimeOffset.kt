/*
 * Holds the latest network time in memory, starting from the stored time.
 */
package com.tz.gg.appproxy.online

object TimeOffset {
  private var offset = TimeStore.getStoredTime()

  fun getOffset(): Long = offset

  fun setOffset(value: Long) {
    offset = value
  }

  fun diff(a: Long, b: Long): Long = kotlin.math.abs(a - b)
}
