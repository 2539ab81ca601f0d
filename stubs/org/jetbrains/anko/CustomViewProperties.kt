// Stand-in for org.jetbrains.anko's CustomViewProperties.kt (anko-sdk, not served): write-only view
// properties that call the matching setters.
@file:JvmName("CustomViewPropertiesKt")
package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Each property here only writes through its setter, and reading any of them throws
 * UnsupportedOperationException.
 */
private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var View.backgroundColorResource: Int
    get() = noGetter()
    set(colorId) = setBackgroundColor(ContextCompat.getColor(context, colorId))

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

var TextView.textColor: Int
    get() = noGetter()
    set(v) = setTextColor(v)

var View.padding: Int
    get() = noGetter()
    set(v) = setPadding(v, v, v, v)
