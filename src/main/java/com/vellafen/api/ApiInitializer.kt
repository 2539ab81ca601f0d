package com.vellafen.api

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer

class ApiInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        CONTEXT = context
        AdSdk.initialize()
        return true
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var CONTEXT: Context
    }
}
