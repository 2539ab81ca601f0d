package app.runtime.log.core.loader

/** The class-init hook the obfuscator put into companion objects (as guard.runtime's ClassInitHook); it has nothing to run. */
object ___Log___ {
    fun init() {}
}
