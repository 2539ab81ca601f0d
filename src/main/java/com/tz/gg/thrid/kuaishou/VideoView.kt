package com.tz.gg.thrid.kuaishou

import android.view.View

/** The video page that a [KuaiShouVideo] provider hands out: its view. */
interface VideoView {
    fun getView(): View?
}
