/*
 * Holds an app name, a channel and a key, each defaulting to an empty string.
 */
package app.model

data class AppIdentity(
    val appName: String = "",
    val channel: String = "",
    val key: String = ""
)
