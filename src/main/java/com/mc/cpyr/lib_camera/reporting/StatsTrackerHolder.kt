package com.mc.cpyr.lib_camera.reporting

/** The camera's use count as the home page reads it: [CameraPrefs]' stored count. */
object StatsTrackerHolder {
    fun getInstance(): StatsTrackerHolder = this

    fun countValue(): Long = CameraPrefs.instance.getStoredValue()
}
