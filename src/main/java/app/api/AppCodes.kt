/*
 * Declares four integer codes that AppInfo inherits along with its other app properties.
 */
package app.api

interface AppCodes {
    val loadingTimeout: Int
    val retryCount: Int
    val sdkLevel: Int
    val versionCode: Int
}
