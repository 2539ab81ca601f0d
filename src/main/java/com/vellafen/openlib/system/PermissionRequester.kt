package com.vellafen.openlib.system

import androidx.fragment.app.Fragment

object PermissionRequester {
    fun requestPermissions(fragment: Fragment, permissions: Array<String>, onResult: (allGranted: Boolean) -> Unit) {
        e.l.a.b(fragment).n(*permissions).P {
            onResult(it)
        }
    }
}
