// Stand-in for org.jetbrains.anko's Dimensions.kt (anko-commons 0.10.8, not served): dp to pixels.
@file:JvmName("DimensionsKt")
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
