/*
 * Requests runtime permissions through RxPermissions for a fragment and reports to onResult
 * whether every one was granted.
 */
package com.vellafen.openlib.system

import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions3.RxPermissions

object PermissionRequester {
    fun requestPermissions(fragment: Fragment, permissions: Array<String>, onResult: (allGranted: Boolean) -> Unit) {
        RxPermissions(fragment).request(*permissions).subscribe {
            onResult(it)
        }
    }
}
