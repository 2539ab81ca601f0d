/*
 * Sets a flag value in the values map for each entry of keys, choosing between two values by
 * membership in subclasses' allowedKeys.
 */
package com.tz.gg.appproxy.config.bean

abstract class AbstractPathFilter : ProxyConfigBase() {

    /**
     * Entries for these keys are overwritten; map entries for other keys stay untouched.
     */
    protected open fun fillFlags() {
        val allowed = allowedKeys

        keys.forEach {
            val value = if (allowed.contains(it)) {
                e.b.a.a.a.b.a(byteArrayOf(61), 13)
            } else {
                e.b.a.a.a.a.a(byteArrayOf(), 9)
            }
            getValuesMap()[it] = value
        }
    }

    abstract val allowedKeys: List<String>

}
