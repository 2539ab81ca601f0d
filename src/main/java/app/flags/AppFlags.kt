package app.flags

/** Build-time switches of the app: whether the pipe (its lock and scene parts) runs. */
object AppFlags {

    var pipeEnabled = true

    fun isPipeEnabled(): Boolean = pipeEnabled
}
