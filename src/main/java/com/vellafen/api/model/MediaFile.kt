/*
 * Describes one media file with its metadata, location and optional uri, using value equality over
 * all eleven fields.
 */
package com.vellafen.api.model

import android.net.Uri
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.gallery.bean.MediaItem

class MediaFile(
    val key: String = "",
    val mediaType: Int = 0,
    val orientation: Int = 0,
    val name: String = "",
    val path: String = "",
    val size: Long = 0,
    val duration: Long = 0,
    val title: String = "",
    val album: MediaItem? = null,
    val rotation: Int = -1,
    val uri: Uri? = null
) {
    /**
     * Prints key, mediaType, orientation, name, path, duration and title, each after a decoded
     * label. size, album, rotation and uri are left out.
     */
    override fun toString(): String {
        return StringDecoderA.decryptString(byteArrayOf(), 186) + key +
                StringDecoderB.decryptString(byteArrayOf(), 93) + mediaType +
                StringDecoderB.decryptString(byteArrayOf(), 99) + orientation +
                StringDecoderA.decryptString(byteArrayOf(), 7) + name +
                StringDecoderB.decryptString(byteArrayOf(), 249) + path +
                StringDecoderB.decryptString(byteArrayOf(), 42) + duration +
                StringDecoderA.decryptString(byteArrayOf(), 214) + title
    }

    /**
     * Every field must match, including size, album, rotation and uri, which toString does not
     * show, so two files that print the same can still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaFile) return false

        if (key != other.key) return false
        if (mediaType != other.mediaType) return false
        if (orientation != other.orientation) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (size != other.size) return false
        if (duration != other.duration) return false
        if (title != other.title) return false
        if (album != other.album) return false
        if (rotation != other.rotation) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        // Follows the same field order as equals with a multiplier of 31. Int fields enter
        // directly, Long fields enter through hashCode, and nullable fields count as 0 when null.
        var result = key.hashCode()
        result = 31 * result + mediaType
        result = 31 * result + orientation
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (album?.hashCode() ?: 0)
        result = 31 * result + rotation
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }
}
