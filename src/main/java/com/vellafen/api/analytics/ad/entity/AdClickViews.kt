/*
 * Groups an ad's id with its anchor view, the views meant to be clickable and any other views, so
 * they can travel together, for example to the AdInfo tracker callback; as a data class, equality
 * compares all four values.
 */
package com.vellafen.api.analytics.ad.entity

import android.view.View
import app.strings.StringDecoderA
import app.strings.crypto.codec.impl.TextResourcesB

data class AdClickViews(val id: String,
                        val anchorView: View,
                        val clickableViews: List<View>,
                        val otherViews: List<View>
                        ) {
    /**
     * Joins decoded label pieces with each property in declaration order and ends with a closing
     * parenthesis; the two lists print through their own toString.
     */
    override fun toString(): String {
        return StringDecoderA.decryptString(byteArrayOf(),31) +
                id +
                TextResourcesB.decryptString(byteArrayOf(),176) +
                anchorView +
                StringDecoderA.decryptString(byteArrayOf(),145) +
                clickableViews +
                TextResourcesB.decryptString(byteArrayOf(),63) +
                otherViews +
                ')'
    }
}
