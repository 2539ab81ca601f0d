/*
 * Turns a key string into a LegalItem by comparing it with three decoded constants. Each match
 * picks a LegalTypes value and loads its title and summary from string resources through the
 * context that AppContextHolder returns.
 */
package com.vellafen.openlib.ui.policy

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.vellafen.openlib.LegalTexts
import com.vellafen.openlib.LegalTypes

object LegalItemFactory {
    /** Builds the item for the given key; unknown keys yield an empty item. */
    fun forType(key: String): LegalItem {
        // The context is fetched on every call, including for keys that need no resources.
        val context = AppContextHolder.get()
        // Keys are checked in this order and the first match wins.
        if (key == StringDecoderA.decryptString(byteArrayOf(), 237)) {
            return LegalItem(
                LegalTypes.second, context.getString(LegalTexts.secondTitle), context.getString(LegalTexts.secondSummary), key
            )
        } else if (key == StringDecoderB.decryptString(byteArrayOf(), 125)) {
            return LegalItem(
                LegalTypes.third, context.getString(LegalTexts.thirdTitle), context.getString(LegalTexts.thirdSummary), key
            )
        } else if (key == StringDecoderB.decryptString(byteArrayOf(), 234)) {
            return LegalItem(
                LegalTypes.first, context.getString(LegalTexts.firstTitle), context.getString(LegalTexts.firstSummary), key
            )
        } else {
            // The fallback still carries the caller's key, so it differs from fallbacks built for
            // other keys.
            return LegalItem(0, "", "", key)
        }
    }
}
