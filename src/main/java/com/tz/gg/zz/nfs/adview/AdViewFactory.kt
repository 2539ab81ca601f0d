package com.tz.gg.zz.nfs.adview

import com.vellafen.api.ad.view.AdViewSpec

/**
 * Chooses an ad layout for each ad: create picks one of the types 1 to 3 at random and maps it to
 * a view builder.
 */
object AdViewFactory {

    fun create(): AdViewSpec {
        val type = randomType()
        return forType(type)
    }

    private val TYPES = intArrayOf(
        1,
        2,
        3
    )
    fun randomType(): Int {
        // Math.random() is below 1, so the index runs from 0 to size-1. For example, 0.7*3 = 2.1
        // gives index 2, which is type 3.
        return TYPES[(Math.random() * TYPES.size).toInt()]
    }

    fun forType(viewType: Int): AdViewSpec {
        return when (viewType) {
            1 -> DefaultAdView()
            2 -> DefaultAdView()
            3 -> CompactAdView()
            else -> DefaultAdView()
        }
    }
}
