/*
 * A cached settings record whose count is reset to 50 on refresh, while the enabled flag keeps its
 * value.
 */
package com.mc.cpyr.lib_coremodel.model

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.lib_common.cache.Stamp

data class Settings2(
    var count: Int = 50,
    val enabled: Boolean = true

) : Stamp() {

    /**
     * Runs Stamp's refresh first, then resets count; enabled is a val and is left unchanged.
     */
    override fun refresh() {
        super.refresh()
        count = 50
    }

    /**
     * Replaces the data-class text by joining decoded labels with count and enabled.
     */
    override fun toString(): String {
        return StringDecoderB.decryptString(byteArrayOf(), 224) + count +
                StringDecoderA.decryptString(byteArrayOf(), 211) + enabled +
                StringDecoderA.decryptString(byteArrayOf(), 236)
    }
}
