/*
 * Carries one photo's text metadata and pixel size and can be passed through a Parcel.
 * writeToParcel writes the six strings and then the two ints, and the Parcel constructor reads
 * them back in the same order, so the two must change together. Getters expose every field except
 * name.
 */
package com.mc.cpyr.lib_camera.model

import android.os.Parcel
import android.os.Parcelable

data class PhotoInfo(
    private val id: String,
    private val name: String,
    private val label: String,
    private val url: String,
    private val title: String,
    private val summary: String,
    private val width: Int,
    private val height: Int
) : Parcelable {
    /**
     * Each readString is asserted non-null with !!, so a parcel holding a null string makes
     * construction throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    fun getHeight(): Int {
        return height
    }

    fun getUrl(): String {
        return url
    }

    fun getId() = id
    fun getLabel() = label
    fun getWidth(): Int {
        return width
    }

    fun getTitle(): String {
        return title
    }

    fun getSummary(): String {
        return summary
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(label)
            writeString(url)
            writeString(title)
            writeString(summary)
            writeInt(width)
            writeInt(height)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, which the Android Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<PhotoInfo> {
        override fun createFromParcel(parcel: Parcel): PhotoInfo {
            return PhotoInfo(parcel)
        }

        override fun newArray(size: Int): Array<PhotoInfo?> {
            return arrayOfNulls(size)
        }
    }

}
