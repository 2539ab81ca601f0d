package com.dn.vi.app.base.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The base activity: builds its views, then its data, while it is created. */
abstract class ViActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitView()
        onInitData(savedInstanceState)
    }

    protected open fun onInitView() {}

    protected open fun onInitData(savedInstanceState: Bundle?) {}

    open fun finishPage() {
        finish()
    }
}
