/*
 * Turns taps on a view into a throttled stream, so a listener runs only for the first tap in each
 * 500 ms window. Every entry point goes through the same rxbinding clicks observable.
 */
@file:JvmName("ViewClickDebounce")

package com.vellafen.openlib.click

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

fun setDebouncedClickListener(view: View, listener: View.OnClickListener) {
    // clicks emits one item per tap, and throttleFirst passes the first item and drops the rest
    // inside the window. For example, taps at 0, 200 and 600 ms fire at 0 and at 600 ms.
    view.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Unit> {
                override fun accept(unit: Unit) {
                    listener.onClick(view)
                }
            })
}

fun setDebouncedClick(view: View, listener: (View) -> Unit) {
    view.clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(object : Consumer<Unit> {
            override fun accept(unit: Unit) {
                listener(view)
            }
        })
}

/** [setDebouncedClick] in the extension form its callers use. */
@JvmName("setDebouncedClickOn")
fun View.setDebouncedClick(listener: (View) -> Unit) = setDebouncedClick(this, listener)

fun View.setDebouncedClickListener(listener: (View) -> Unit) = setDebouncedClick(this, listener)
