package com.tz.gg.databinding

/** Makes the [Store] that the feed's lists are cached in. */
abstract class KvFactory {
    abstract fun create(): Store
}
