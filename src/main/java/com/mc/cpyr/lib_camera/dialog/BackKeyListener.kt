/*
 * Swallows back-key events on a dialog by returning true for KEYCODE_BACK; every other key returns
 * false and passes on.
 */
package com.mc.cpyr.lib_camera.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 屏蔽返回键
 */
class BackKeyListener internal constructor() : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        //屏蔽返回键
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
