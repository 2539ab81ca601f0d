/*
 * A single tagged logger, named after this object's simple class name, reached through a property,
 * a getter and a function that all return it.
 */
package com.mc.cpyr.lib_camera.log

import com.dn.vi.app.cm.log.Logger

/** The camera pages' log. */
object CameraLog {
    val logger: Logger.Tagged = Logger.getInstance(CameraLog::class.java.simpleName)

    val instance: Logger.Tagged
        get() = logger

    fun logger(): Logger.Tagged = logger
}
