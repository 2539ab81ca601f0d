package com.mc.cpyr.lib_camera.util

/** The camera pages' log under the name the change-background pages import. */
typealias CameraLog = com.mc.cpyr.lib_camera.log.CameraLog
