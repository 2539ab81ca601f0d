package app.device

/** What the app's lifecycle code asks of the device before it finishes its own task. */
object DeviceCompat {

    /** Whether the system lets the app finish and remove its own task. */
    @JvmStatic
    fun isSupportedRom(): Boolean = true

    /** Whether finishing the task needs a pause first. */
    @JvmStatic
    fun needsFinishDelay(): Boolean = false
}
