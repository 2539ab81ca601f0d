/*
 * Holds one album's display data and its media items, with value-style equality over all eight
 * fields.
 */
package com.vellafen.api.model

import android.graphics.drawable.Drawable
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class Album(
    val type: Int? = 1,
    val name: String = "",
    val path: String = "",
    val cover: Drawable? = null,
    val dateAdded: Long = 0,
    val bucket: Bucket? = null,
    val items: MutableList<MediaFile>? = null,
    val sortOrder: Int = -1
) {
    /**
     * Prints type, name, path, dateAdded and the item count, which shows as null when items is
     * null. cover, bucket and sortOrder are left out.
     */
    override fun toString(): String {
        return StringDecoderA.decryptString(byteArrayOf(), 217) + type +
                StringDecoderA.decryptString(byteArrayOf(), 107) + name +
                StringDecoderB.decryptString(byteArrayOf(), 151) + path +
                StringDecoderB.decryptString(byteArrayOf(), 68) + dateAdded +
                StringDecoderB.decryptString(byteArrayOf(), 51) + items?.size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Album) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (cover != other.cover) return false
        if (dateAdded != other.dateAdded) return false
        if (bucket != other.bucket) return false
        // List equality compares items element by element through MediaFile.equals, so two albums
        // with equal but separate item lists are equal.
        if (items != other.items) return false
        if (sortOrder != other.sortOrder) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal albums hash alike. A null type starts the hash
        // at 0.
        var result = type?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + (bucket?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + sortOrder
        return result
    }
}
