/*
 * Describes one ad load: the unit id plus an optional lifecycle owner, render spec, timeout and
 * load limit given through the constructor. It also has a lazily created extras map and a count
 * and source exposed for reading. Equality and hashing cover only the constructor fields, so two
 * requests that differ only in count, extras or source compare equal.
 */
package com.vellafen.api.biz.ad.entity.ad

import androidx.lifecycle.LifecycleOwner
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.ad.view.AdViewSpec

@Suppress("MemberVisibilityCanBePrivate")
class AdRequest(
    val adUnitId: String,
    private var owner: LifecycleOwner? = null,
    private var render: AdViewSpec? = null,
    private var timeoutMillis: Long = 0,
    private var maxLoads: Int = 0,
) {
    private var count: Int = 0

    private var extras: HashMap<String, String>? = null


    var source: AdSource = AdSource.UNKNOWN
        private set

    fun getCount(): Int = count

    /**
     * Returns the internal map itself under a read-only type; it is null until putExtra first
     * runs, and later putExtra calls show through it.
     */
    fun getExtras(): Map<String, String>? = extras

    fun setRender(render: AdViewSpec?) {
        this.render = render
    }

    fun setMaxLoads(maxLoads: Int) {}

    fun setCount(count: Int) {}

    fun putExtra(
                 primary: String,
                 secondary: String) {
        // The map is created here, so it stays null for requests that never carry extras.
        if (this.extras == null) {
            this.extras = HashMap()
        }
        extras?.put(StringDecoderA.decode(byteArrayOf(), 186), primary)
        extras?.put(StringDecoderA.decode(byteArrayOf(), 184), secondary)
    }

    override fun toString(): String {
        return StringDecoderA.decode(byteArrayOf(), 35) + adUnitId +
                StringDecoderB.decode(byteArrayOf(), 141) + (owner != null) +
                StringDecoderA.decode(byteArrayOf(), 132) + (render != null) +
                StringDecoderA.decode(byteArrayOf(), 40) + timeoutMillis +
                StringDecoderA.decode(byteArrayOf(), 124) + maxLoads +
                StringDecoderB.decode(byteArrayOf(), 106) + source +
                StringDecoderB.decode(byteArrayOf(), 73) + count + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRequest) return false

        if (adUnitId != other.adUnitId) return false
        // owner and render compare with their own equals, and two nulls count as equal, matching
        // the 0 that hashCode uses for null.
        if (owner != other.owner) return false
        if (render != other.render) return false
        if (timeoutMillis != other.timeoutMillis) return false
        return maxLoads == other.maxLoads
    }

    override fun hashCode(): Int {
        var result = adUnitId.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (render?.hashCode() ?: 0)
        result = 31 * result + timeoutMillis.hashCode()
        result = 31 * result + maxLoads
        return result
    }

}
