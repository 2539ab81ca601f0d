/*
 * Describes a section of phrases bounded by start and end values, with header and footer entities,
 * a title, tags and items. Equality and hashing cover every field. The lists compare element by
 * element in order, so the same tags in a different order make two sections unequal.
 */
package com.mc.cpyr.module_phrase.model

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.module_phrase.db.entity.PhraseEntity

data class PhraseSection(val start: Int, val end: Int, val header: PhraseEntity, val footer: PhraseEntity, val title: String, val tags: List<PhraseTag>, val items: List<PhraseItem>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhraseSection) return false
        // Header and footer are compared through PhraseEntity's own equals, and hashCode likewise
        // relies on PhraseEntity's hashCode.
        return start == other.start && end == other.end && header == other.header && footer == other.footer && title == other.title && tags == other.tags && items == other.items
    }

    override fun hashCode(): Int {
        // Seeds with start and folds each later field in with factor 31, so start 0 and end 3 give
        // 3 before header is mixed in.
        var result = start
        result = 31 * result + end
        result = 31 * result + header.hashCode()
        result = 31 * result + footer.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString() =
        StringDecoderB.decode(byteArrayOf(), 180) + start +
            StringDecoderA.decode(byteArrayOf(), 67) + end +
            StringDecoderA.decode(byteArrayOf(), 251) + header +
            StringDecoderA.decode(byteArrayOf(), 234) + footer +
            StringDecoderA.decode(byteArrayOf(), 103) + title +
            StringDecoderA.decode(byteArrayOf(), 58) + tags +
            StringDecoderB.decode(byteArrayOf(), 224) + items +
            StringDecoderB.decode(byteArrayOf(), 65)
}
