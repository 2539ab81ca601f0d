/*
 * Holds a pixel width and height as an immutable value that can travel through a Parcel and
 * compare by value.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class ImageSize(val width: Int, val height: Int) : Parcelable {

    /**
     * Reads width before height, matching the write order in writeToParcel; changing one order
     * without the other swaps the dimensions.
     */
    constructor(parcel: Parcel) : this(
        width = parcel.readInt(),
        height = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageSize) return false
        return width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        // Combines both fields so that equal sizes hash alike; for example, 1080 by 1920 gives 31
        // * 1080 + 1920 = 35400.
        return 31 * width + height
    }

    override fun toString(): String {
        return StringDecoderA.decryptString(byteArrayOf(), 176) + width + StringDecoderB.decryptString(byteArrayOf(), 123) + height + StringDecoderB.decryptString(byteArrayOf(), 38)
    }

    companion object CREATOR : Parcelable.Creator<ImageSize> {
        override fun createFromParcel(parcel: Parcel): ImageSize = ImageSize(parcel)
        override fun newArray(size: Int): Array<ImageSize?> = arrayOfNulls(size)
    }
}
