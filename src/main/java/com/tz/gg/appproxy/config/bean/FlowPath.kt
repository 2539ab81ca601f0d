/*
 * Describes one flow as an origin, a style, optional sense parameters and an ordered list of path
 * strings, and answers lookups by path name or by 1-based step. Every query first calls parser,
 * which fills the transient lookup map, name list and flow key on first use. Its isNullOrEmpty
 * checks also accept the null that transient fields hold after Java deserialization. Equality and
 * hashing use only the flow key.
 */
package com.tz.gg.appproxy.config.bean

import androidx.collection.arrayMapOf
import java.io.Serializable

class FlowPath(val from: String,
               val style: String,
               val paths: List<String>,
               val senseParams: String = ""
) : Serializable {

    @Transient
    private var cachedFlowKey: String = ""
    @Transient
    private var pathHash: Map<String, PathEntry> = emptyMap()
    @Transient
    private var pathNames: MutableList<String> = ArrayList()

    // Lazily builds the path lookup and the flow key.
    private fun parser() {
        // The map is built once; when paths is empty it stays empty and every lookup misses.
        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {
            val hashMap = HashMap<String, PathEntry>()
            pathNames = ArrayList()
            paths.forEach {
                // The first split part becomes the path name and the second the ad name; further
                // parts are ignored and missing ones become "".
                val entry = if (!it.isNullOrEmpty()) {
                    it.split(*arrayOf<String>())
                        .let { it1 ->
                            when {
                                it1.isEmpty() -> PathEntry("", "")
                                it1.size == 1 -> PathEntry(it1[0], "")
                                it1.size > 1 -> PathEntry(it1[0], it1[1])
                                else -> PathEntry("", "")
                            }
                        }
                } else PathEntry("", "")
                // A duplicate path name keeps the last entry in the map but is listed again in
                // pathNames, so step numbers still follow the order of paths.
                hashMap[entry.pathName] = entry
                pathNames.add(entry.pathName)
            }
            pathHash = hashMap
        }

        // The key joins from, style and the trimmed sense text with one separator, then "/" and
        // all raw paths with another; whitespace-only senseParams counts as empty, leaving an
        // empty third part.
        if (cachedFlowKey.isNullOrEmpty()) {
            cachedFlowKey = senseParams.trim().takeIf { it.isNotEmpty() }.let { thisSense ->
                arrayOf(from, style, thisSense ?: "").joinToString(e.b.a.a.a.b.a(byteArrayOf(), 81)) { it } +
                        "/" + paths.joinToString(e.b.a.a.a.a.a(byteArrayOf(), 71)) { it }
            }
        }
    }


    fun containsPath(pathName: String): Boolean {
        parser()
        if (pathName.isEmpty()) return false
        return pathHash.containsKey(pathName)
    }

    /**
     * Steps count from 1, and an out-of-range step maps to "", which containsPath rejects.
     */
    fun containsStep(step: Int): Boolean {
        return containsPath(getStepPath(step))
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (FlowPath::class.java != other?.javaClass) return false
        other as FlowPath
        parser()
        other.parser()
        return cachedFlowKey == other.cachedFlowKey
    }

    fun getFlowKey(): String {
        parser()
        return cachedFlowKey
    }

    /**
     * Builds a new single-entry map on each access.
     */
    val param: Map<String, String> get() {
        return arrayMapOf(e.b.a.a.a.b.a(byteArrayOf(), 180) to getFlowKey())
    }

    fun getPathAdName(pathName: String): String {
        parser()
        if (pathName.isEmpty()) return ""
        return pathHash[pathName]?.adName ?: ""
    }


    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    fun getStepPath(step: Int): String {
        parser()
        val index = step - 1
        // Example: with three paths, steps 1 to 3 return pathNames[0..2], while step 0 or 4
        // returns "".
        return if (index >= 0 && index < pathNames.size) pathNames[index] else ""
    }

    override fun hashCode(): Int {
        parser()
        // Derived from the same key as equals, so equal instances hash alike.
        return cachedFlowKey.hashCode() * 31
    }

    /**
     * One parsed path string; equality compares both parts.
     */
    private class PathEntry(
        val pathName: String,
        val adName: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return if (other is PathEntry) {
                this.pathName == other.pathName &&
                        this.adName == other.adName
            } else false
        }

        override fun hashCode(): Int {
            return pathName.hashCode() * 31 + adName.hashCode()
        }

        override fun toString(): String {
            return e.b.a.a.a.a.a(byteArrayOf(), 152) +
                    pathName +
                    e.b.a.a.a.a.a(byteArrayOf(), 42) +
                    adName +
                    e.b.a.a.a.a.a(byteArrayOf(), 235)
        }
    }


}
