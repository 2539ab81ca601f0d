package com.dn.vi.app.base.arch.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dn.vi.app.base.app.AppContextHolder

/** A view model with the application context at hand. */
abstract class BaseViewModel : ViewModel() {
    val ctx: Context
        get() = AppContextHolder.getContext()

    fun getContext(): Context = ctx

    fun getAppContext(): Context = ctx
}

typealias AbsViewModel = BaseViewModel
