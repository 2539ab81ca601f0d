package com.mc.cpyr.lib_common.ui

import android.widget.Toast
import androidx.annotation.StringRes
import com.dn.vi.app.base.app.AppContextHolder
import app.toast.e_2

fun showToastRes(@StringRes resId: Int){
    e_2
        .b(AppContextHolder.context(),resId, Toast.LENGTH_SHORT,true).show()

}



fun showToast(msg:String){
    e_2
        .c(AppContextHolder.context(), msg, Toast.LENGTH_SHORT,true).show()

}

fun showToastAlt(msg:String){
    e_2
        .d(AppContextHolder.context(), msg, Toast.LENGTH_SHORT,true).show()
}
