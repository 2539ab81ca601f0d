package com.vellafen.api.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A page set up in four steps: initView, initData, initObserver, initListener. */
abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initData()
        initObserver()
        initListener()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initObserver()

    abstract fun initListener()
}
