package com.mc.cpyr.guide.listener

import android.view.View

/** A tap on the guide; [isTarget] when it hit the highlighted target. Answer true to close the guide. */
interface OnGuideClickListener {
    fun onGuideClick(v: View, isTarget: Boolean): Boolean
}
