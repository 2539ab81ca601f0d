package com.tz.gg.lock.empty

/** How the lock screen's news page came out: nothing yet, shown, or failed. */
enum class NewsState {
    EMPTY,
    SUCCESS,
    ERROR
}
