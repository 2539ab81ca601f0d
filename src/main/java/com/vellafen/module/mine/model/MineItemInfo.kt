/*
 * Parcelable item whose type, name and url are fixed at construction and whose title and count can
 * change. writeToParcel and CREATOR.createFromParcel must handle the five fields in the same
 * order, and equals and hashCode compare all five.
 */
package com.vellafen.module.mine.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class MineItemInfo : Parcelable {
    val type: Int
    val name: String
    val url: String
    var title: String
    var count: Int

    constructor(
        type: Int,
        name: String,
        url: String = "",
        title: String = "",
        count: Int = 0
    ) {
        this.type = type
        this.name = name
        this.url = url
        this.title = title
        this.count = count
    }

    /**
     * The order is int, string, string, string, int; createFromParcel reads back exactly this
     * order, so any field change must update both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.type)
        dest.writeString(this.name)
        dest.writeString(this.url)
        dest.writeString(this.title)
        dest.writeInt(this.count)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MineItemInfo) return false
        return type == other.type && name == other.name && url == other.url &&
                title == other.title && count == other.count
    }

    /**
     * A 31-multiplier fold over the same fields equals compares; because title and count are
     * mutable, changing them alters the hash of an instance already held in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = type * 31 + name.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + title.hashCode()
        return result * 31 + count
    }

    override fun toString(): String {
        return StringDecoderA.decode(byteArrayOf(), 123) + type +
                StringDecoderB.decode(byteArrayOf(), 61) + name +
                StringDecoderA.decode(byteArrayOf(), 74) + url +
                StringDecoderB.decode(byteArrayOf(), 174) + title +
                StringDecoderA.decode(byteArrayOf(), 118) + count +
                StringDecoderB.decode(byteArrayOf(), 239)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MineItemInfo> =
            object : Parcelable.Creator<MineItemInfo> {
                // readString()!! throws if a null string was written; the non-null constructor
                // parameters keep nulls out, so a parcel from writeToParcel reads back whole.
                override fun createFromParcel(source: Parcel): MineItemInfo {
                    return MineItemInfo(
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<MineItemInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
