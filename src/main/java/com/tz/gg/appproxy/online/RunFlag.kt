/*
 * Declares an empty class that NetworkTime holds as a lazy value.
 */
package com.tz.gg.appproxy.online

import java.util.concurrent.atomic.AtomicBoolean

class RunFlag {
  init {
    AtomicBoolean(false)
  }
}
