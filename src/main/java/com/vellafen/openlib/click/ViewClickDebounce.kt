@file:JvmName("ViewClickDebounce")

package com.vellafen.openlib.click

import android.view.View
import i.a.a.d.f_2
import java.util.concurrent.TimeUnit

fun setDebouncedClickListener(view: View, listener: View.OnClickListener) {
    e.i.a.b.a.a(view)
            .W(500, TimeUnit.MILLISECONDS)
            .P(object : f_2<Unit> {
                override fun accept(unit: Unit) {
                    listener.onClick(view)
                }
            })
}

fun setDebouncedClick(view: View, listener: (View) -> Unit) {
    e.i.a.b.a.a(view)
        .W(500, TimeUnit.MILLISECONDS)
        .P(object : f_2<Unit> {
            override fun accept(unit: Unit) {
                listener(view)
            }
        })
}
