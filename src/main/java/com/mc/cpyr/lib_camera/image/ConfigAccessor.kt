/*
 * Provides one tagged logger whose tag is decoded once, when the object initializes; the logging
 * accessors all route through getConfig, while instance, getInstance and get return the object
 * itself.
 */
package com.mc.cpyr.lib_camera.image

import app.strings.StringDecoderA
import com.dn.vi.app.cm.log.Logger

object ConfigAccessor {
    private val configKey = StringDecoderA.decryptString(byteArrayOf(), 242)

    /**
     * Calls Logger.tag on every use instead of keeping the returned logger.
     */
    fun getConfig(): Logger.Tagged {
        return Logger.tag(configKey)
    }

    // the forms the callers use
    @get:JvmName("configLogger")
    val config: Logger.Tagged
        get() = getConfig()

    @JvmField
    val instance: ConfigAccessor = this

    fun getInstance(): ConfigAccessor = this

    fun get(): ConfigAccessor = this

    fun log(msg: String) = getConfig().log(msg)

    fun getLogger(): Logger.Tagged = getConfig()

    /**
     * Same as log, under another name.
     */
    fun record(msg: String) = log(msg)
}

/** Other name of [ConfigAccessor]. */
typealias util = ConfigAccessor
