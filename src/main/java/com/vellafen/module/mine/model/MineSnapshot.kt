/*
 * Parcelable list of MineItemInfo with a timestamp, which the nested json object also converts to
 * and from JSON through JsonUtil. The parcel layout is a count, then each item in turn, then the
 * timestamp, and CREATOR reads it back in that order. Equality needs equal item lists in the same
 * order and equal timestamps.
 */
package com.vellafen.module.mine.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.baselib.util.JsonUtil

class MineSnapshot : Parcelable {
    val items: List<MineItemInfo>
    val timestamp: Long

    constructor(
        items: List<MineItemInfo>,
        timestamp: Long
    ) {
        this.items = items
        this.timestamp = timestamp
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many items to read before it reaches the
        // timestamp.
        dest.writeInt(this.items.size)
        items.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeLong(this.timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MineSnapshot) return false
        return items == other.items && timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        return items.hashCode() * 31 + timestamp.hashCode()
    }

    override fun toString(): String {
        return StringDecoderB.decode(byteArrayOf(), 162) + items +
                StringDecoderA.decode(byteArrayOf(), 47) + timestamp +
                StringDecoderA.decode(byteArrayOf(), 65)
    }

    object json {
        fun toJson(snapshot: MineSnapshot): String? {
            return JsonUtil.toJson(snapshot)
        }

        /**
         * Returns whatever JsonUtil gives for the text; MineCacheImpl.load passes that result on
         * as is.
         */
        fun fromJson(json: String): MineSnapshot? {
            return JsonUtil.fromJson(json, MineSnapshot::class.java)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MineSnapshot> = object :
            Parcelable.Creator<MineSnapshot> {
            override fun createFromParcel(source: Parcel): MineSnapshot {
                var size = source.readInt()
                val items = ArrayList<MineItemInfo>(size)
                // The post-decrement runs the body exactly size times: for 2, the checks on 2 and
                // 1 pass and the check on 0 stops the loop.
                while (size-- != 0) {
                    items.add(MineItemInfo.CREATOR.createFromParcel(source))
                }
                return MineSnapshot(items, source.readLong())
            }

            override fun newArray(size: Int): Array<MineSnapshot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
