package com.mc.cpyr.lib_camera.util

import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_camera.image.ConfigAccessor

/** The camera modules' logger (change background): the camera's tagged logger. */
object CameraLog {
    val logger: Logger.Tagged
        get() = ConfigAccessor.getConfig()
}
