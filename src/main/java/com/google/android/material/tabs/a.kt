package com.google.android.material.tabs

import android.util.TypedValue
import android.widget.TextView

/** The news tabs' text scaling (the project's helper beside TabLayout; not a Material API): scales each tab's text view. */
object a {
    @JvmStatic
    fun a(tabLayout: TabLayout, scale: Float) {
        for (i in 0 until tabLayout.tabCount) {
            val view = tabLayout.getTabAt(i)?.customView as? TextView ?: continue
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * scale)
        }
    }
}
