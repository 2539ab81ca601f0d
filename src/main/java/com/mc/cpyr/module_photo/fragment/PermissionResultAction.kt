/*
 * Handles the gallery permission result: on grant it routes to another screen, and on denial it
 * shows a short toast through the app-wide context, since this shared object holds no fragment
 * reference.
 */
package com.mc.cpyr.module_photo.fragment

import android.widget.Toast
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.AppContextHolder

object PermissionResultAction : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            ARouter.getInstance().build(StringDecoderA.decryptString(byteArrayOf(), 4)).navigation()
        } else {
            Toast.makeText(
                AppContextHolder.context,
                StringDecoderB.decryptString(byteArrayOf(), 73),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
