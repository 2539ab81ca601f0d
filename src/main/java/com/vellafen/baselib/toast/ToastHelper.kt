/*
 * Shows centered toasts whose content is a text view inflated from a shared layout. show and
 * showWithDuration build and display the toast on the calling thread, while postToast hands the
 * text to a main-looper handler that then runs show with the short duration.
 */
package com.vellafen.baselib.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.vellafen.baselib.Layouts
import com.vellafen.baselib.context.AppContext

object ToastHelper {

    /**
     * Created on first use by postToast, so the main-looper handler is never built when only the
     * direct show calls are made.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }

    private val handler: Handler get() = handlerLazy.value

    private class ShowToastTask(private val sequence: CharSequence?) : Runnable {

        override fun run() {
            show(sequence);
        }

    }

    /**
     * The inflated layout root must be a TextView or the cast throws; each call builds a fresh
     * Toast with no x or y offset.
     */
    private fun showToast(sequence: CharSequence, gravity: Int, duration: Int) {
        val toast = Toast(AppContext.appContext);
        (LayoutInflater.from(AppContext.appContext)
            .inflate(Layouts.toast, null) as TextView)
            .apply { text = sequence }
            .apply { toast.view = this }
            .apply { toast.duration = duration }
            .apply { toast.setGravity(gravity, 0, 0) }
            .run { toast.show() }
    }

    fun show(sequence: CharSequence?) {
        showWithDuration(sequence, Toast.LENGTH_SHORT)
    }

    fun showWithDuration(sequence: CharSequence?, duration: Int) {
        if (sequence == null) {
            return
        }

        showToast(sequence, Gravity.CENTER, duration)
    }

    fun postToast(sequence: CharSequence?) {
        handler.post(ShowToastTask(sequence))
    }
}
