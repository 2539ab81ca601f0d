/*
 * Shows short toasts from ToastFactory with the application context: one from a string resource,
 * one warning-style message and one success-style message.
 */
package com.mc.cpyr.lib_common.ui

import android.widget.Toast
import androidx.annotation.StringRes
import com.dn.vi.app.base.app.AppContextHolder
import app.toast.ToastFactory

fun showToastRes(@StringRes resId: Int){
    ToastFactory
        .makeToastFromResource(AppContextHolder.context(),resId, Toast.LENGTH_SHORT,true).show()

}



fun showToast(msg:String){
    ToastFactory
        .makeWarningToast(AppContextHolder.context(), msg, Toast.LENGTH_SHORT,true).show()

}

fun showToastAlt(msg:String){
    ToastFactory
        .makeSuccessToast(AppContextHolder.context(), msg, Toast.LENGTH_SHORT,true).show()
}
