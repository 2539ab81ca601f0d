/*
 * Holds one camera's identifiers, orientation, format, output directory, three URLs, frame size
 * and an enabled flag, and carries them across Android Parcels. writeToParcel writes all eleven
 * fields in constructor order. The Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order, so the two lists must change together. equals and hashCode
 * both cover the same eleven fields, including the two private ones and the enabled flag.
 */
package com.mc.cpyr.lib_camera.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class CameraSettings(
    private val cameraId: String,
    private val cameraName: String,
    val orientation: String,
    val format: String,
    val outputDir: String,
    val previewUrl: String,
    val captureUrl: String,
    val thumbnailUrl: String,
    val width: Int,
    val height: Int,
    var enabled: Boolean
) : Parcelable {

    /**
     * Reads must match writeToParcel exactly: eight strings, then width, then height, then one
     * byte. Each !! throws if that string came back null, and any nonzero byte reads as enabled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cameraId)
        parcel.writeString(cameraName)
        parcel.writeString(orientation)
        parcel.writeString(format)
        parcel.writeString(outputDir)
        parcel.writeString(previewUrl)
        parcel.writeString(captureUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // The Boolean travels as a single byte, 1 or 0, which the Parcel constructor turns back
        // with a nonzero test.
        parcel.writeByte(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero means no special objects such as file descriptors are flattened into the parcel.
        return 0
    }

    /**
     * When unparceling, Android looks this creator up through the static CREATOR field that this
     * named companion produces.
     */
    companion object CREATOR : Parcelable.Creator<CameraSettings> {
        override fun createFromParcel(parcel: Parcel): CameraSettings {
            return CameraSettings(parcel)
        }

        override fun newArray(size: Int): Array<CameraSettings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Checks identity first, then compares fields in declaration order and returns false at the
     * first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraSettings) return false

        if (cameraId != other.cameraId) return false
        if (cameraName != other.cameraName) return false
        if (orientation != other.orientation) return false
        if (format != other.format) return false
        if (outputDir != other.outputDir) return false
        if (previewUrl != other.previewUrl) return false
        if (captureUrl != other.captureUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (enabled != other.enabled) return false

        return true
    }

    /**
     * Folds each field with a 31 multiplier, so objects that equals accepts get equal hashes.
     * Because enabled is last and adds 1 or 0, two settings that differ only in enabled hash
     * exactly one apart.
     */
    override fun hashCode(): Int {
        var result = cameraId.hashCode()
        result = 31 * result + cameraName.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + outputDir.hashCode()
        result = 31 * result + previewUrl.hashCode()
        result = 31 * result + captureUrl.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    override fun toString(): String {
        // Alternates a decoded segment from StringDecoderA or StringDecoderB with each field value
        // in constructor order, then ends with one more decoded segment.
        return StringDecoderA.decode(byteArrayOf(), 53) + cameraId +
                StringDecoderB.decode(byteArrayOf(), 127) + cameraName +
                StringDecoderA.decode(byteArrayOf(), 191) + orientation +
                StringDecoderB.decode(byteArrayOf(), 62) + format +
                StringDecoderB.decode(byteArrayOf(), 58) + outputDir +
                StringDecoderA.decode(byteArrayOf(), 173) + previewUrl +
                StringDecoderB.decode(byteArrayOf(), 17) + captureUrl +
                StringDecoderB.decode(byteArrayOf(), 208) + thumbnailUrl +
                StringDecoderB.decode(byteArrayOf(), 204) + width +
                StringDecoderB.decode(byteArrayOf(), 251) + height +
                StringDecoderB.decode(byteArrayOf(), 39) + enabled +
                StringDecoderB.decode(byteArrayOf(), 28)
    }
}
