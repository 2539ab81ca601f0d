package guard.runtime.loader.init.core.entry

/** The class-init hook the obfuscator put into companion objects; it has nothing to run. */
object ClassInitHook {
    fun onClassInit() {}
}
