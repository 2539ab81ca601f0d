/*
 * Carries one media entry's metadata between Android components as a Parcelable. writeToParcel
 * flattens the fields into a Parcel, and CREATOR rebuilds an item through the Parcel constructor,
 * so both must keep the same field order.
 */
package com.vellafen.gallery.bean

import android.os.Parcel
import android.os.Parcelable

data class MediaItem(
    private val mediaId: Long? = 0,
    private val title: String? = "",
    private val path: String? = "",
    private val size: Long? = 0,
    private val mimeType: String? = "",
    private val dateAdded: Long = 0,
    private val bucketName: String? = "",
    private val thumbnail: String? = "",
    private val albumName: String? = "",
    private val uri: String? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The nullable Longs use
     * readValue so that a written null comes back as null, while dateAdded is non-null and uses
     * readLong.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * If a field is added or reordered here, the Parcel constructor must change to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(mediaId)
        parcel.writeString(title)
        parcel.writeString(path)
        parcel.writeValue(size)
        parcel.writeString(mimeType)
        parcel.writeLong(dateAdded)
        parcel.writeString(bucketName)
        parcel.writeString(thumbnail)
        parcel.writeString(albumName)
        parcel.writeString(uri)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        /**
         * Returns an array with every slot null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
