/*
 * Describes an ad slot by its id and a private type key, turns that key into a numeric type, and
 * adds mutable display fields; token can only be set inside this class.
 */
package com.vellafen.api.analytics.ad.entity

import app.strings.crypto.codec.impl.TextResourcesB

class AdSlotInfo(private val slotTypeKey: String,
                 val slotId: String) {

    /**
     * Maps the slot type key to 1, 2 or 0 when it matches neither.
     */
    val slotType: Int
        get() {
            return when (slotTypeKey) {
                TextResourcesB.decryptString(byteArrayOf(),76) -> 1
                TextResourcesB.decryptString(byteArrayOf(),139) -> 2
                else -> 0
            }
        }

    /**
     * Compares against the getter result, so isSlotType(0) is true for any key that matches
     * neither decoded string.
     */
    fun isSlotType(type: Int): Boolean {
        return slotType == type
    }

    var title = ""
    var description = ""

    var label: String = ""
    var imageUrl: String = ""
    var link: String = ""
    var token: String = ""
        private set

    class Extras {

    }
}
