/*
 * Describes an ad slot by its id and optional view spec and carries a mutable binder for
 * callbacks.
 */
package com.vellafen.admodule.model

import app.strings.StringDecoderB
import com.vellafen.api.ad.host.AdBinder
import com.vellafen.api.ad.view.AdViewSpec

class AdSlot(
        val slotId: String,
        val config: AdViewSpec? = null
) {
    /**
     * Left out of equals and hashCode, so setting or replacing the binder never changes the slot's
     * identity in a set or map.
     */
    var adListener: AdBinder? = null


    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is AdSlot) {
            this.slotId == other.slotId && this.config == other.config
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = slotId.hashCode()
        // A null config contributes 0, so two slots with the same id and no config hash alike.
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoderB.decryptString(byteArrayOf(), 141) + slotId + StringDecoderB.decryptString(byteArrayOf(), 38) + config + StringDecoderB.decryptString(byteArrayOf(), 213)
    }
}
