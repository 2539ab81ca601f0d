/*
 * Lets each registered task decide expiry from the network time it is given.
 */
package com.tz.gg.appproxy.online

interface TimedTask {
  fun isExpired(now: Long): Boolean
}
