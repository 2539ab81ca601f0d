/*
 * Answers four yes-or-no queries about an integer flag, each left to implementations.
 */
package app.api

interface FeatureFlags {
    fun isAllowed(flag: Int): Boolean
    fun isEnabled(flag: Int): Boolean
    fun isSupported(flag: Int): Boolean
    fun isVisible(flag: Int): Boolean
}
