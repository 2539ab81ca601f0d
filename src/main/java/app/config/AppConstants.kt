package app.config

/** Constants the developer console reads. */
object AppConstants {
    /** The assets folder whose file names ("name-version") the version console lists. */
    fun versionAssetDir(): String = "versions"
}
