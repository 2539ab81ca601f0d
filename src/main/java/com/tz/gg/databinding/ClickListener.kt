package com.tz.gg.databinding

import android.view.View

/**
 * Callback for item click events.
 */
interface ClickListener {
    fun onItemClick(q: NodeItem, view: View?)
}
