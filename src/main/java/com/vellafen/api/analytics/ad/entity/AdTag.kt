/*
 * Stores one key and value string pair as a Parcelable data class; it writes key and then value,
 * and reads them back in the same order.
 */
package com.vellafen.api.analytics.ad.entity

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoderA
import app.strings.crypto.codec.impl.TextResourcesB

data class AdTag(val key: String,
                 val value: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    override fun toString(): String {
        // Joins decoded label pieces with the key, the value and a closing parenthesis.
        return StringDecoderA.decryptString(byteArrayOf(),160) +
                key +
                TextResourcesB.decryptString(byteArrayOf(),76) + value + ')'.toString()
    }

    companion object CREATOR : Parcelable.Creator<AdTag> {
        override fun createFromParcel(source: Parcel): AdTag {
            // The !! throws if the parcel holds null here; reads must follow the key-then-value
            // order that writeToParcel uses.
            val key = source.readString()!!
            val value = source.readString()!!
            return AdTag(key, value)
        }

        override fun newArray(size: Int): Array<AdTag?> {
            return arrayOfNulls(size)
        }
    }

}
