/*
 * Holds the display data for one ad, such as slot id, text, image URL, tags, token, type, extra,
 * subtitle and enabled flag, plus a tracker callback typed on AdClickViews. The class is
 * Parcelable, but only a marker int crosses the parcel, so the receiving side always builds a
 * default instance.
 */
package com.vellafen.api.analytics.ad.entity

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoderA
import app.strings.crypto.codec.impl.TextResourcesB
import com.vellafen.api.model.Callback

class AdInfo : Parcelable {

    var slotId: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var description: String? = null
    var tags: List<String>? = null
    var label: String? = null
    /**
     * Starts from a decoded value rather than null, so the non-null type holds from construction.
     */
    var token: String = TextResourcesB.decryptString(byteArrayOf(),88)

    var type: Int = 0

    var extra: String? = null

    /**
     * The JVM transient flag keeps this callback out of Java serialization.
     */
    @Transient
    var tracker: Callback<AdClickViews>? = null

    var subtitle: String? = null

    var enabled: Boolean = false

    class Options {
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker int is parcelled; the fields are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AdInfo> {
        override fun createFromParcel(source: Parcel): AdInfo {
            // Consumes the marker so the parcel position matches what writeToParcel wrote; every
            // field keeps its default value.
            source.readInt()
            return AdInfo()
        }

        override fun newArray(size: Int): Array<AdInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return StringDecoderA.decryptString(byteArrayOf(),28) + type +
                StringDecoderA.decryptString(byteArrayOf(),207) + slotId + TextResourcesB.decryptString(byteArrayOf(),37) + title + TextResourcesB.decryptString(byteArrayOf(),29) + imageUrl + StringDecoderA.decryptString(byteArrayOf(),41) + description + StringDecoderA.decryptString(byteArrayOf(),213) + tags + StringDecoderA.decryptString(byteArrayOf(),131) + label +
                ')'
    }

}
