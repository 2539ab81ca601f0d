package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The routed H5 game host: [startPlay] opens the game page; false when it could not be started. */
interface H5Play : IProvider {
    fun startPlay(context: Context): Boolean

    fun play(context: Context): Boolean = startPlay(context)

    fun open(context: Context): Boolean = startPlay(context)
}
