package com.dn.vi.app.cm.lifecycle

import androidx.lifecycle.Observer

/** Passes values on to [observer], skipping a value equal to the one passed on last. */
class ObserverWrapper<T>(private val observer: Observer<T>) : Observer<T> {

    private var delivered = false
    private var last: T? = null

    override fun onChanged(value: T) {
        if (delivered && last == value) return
        delivered = true
        last = value
        observer.onChanged(value)
    }
}
