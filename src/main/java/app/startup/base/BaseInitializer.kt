package app.startup.base

import android.content.Context
import androidx.startup.Initializer

/** An androidx.startup initializer whose work is [init]; run by the manifest's InitializationProvider. */
abstract class BaseInitializer : Initializer<Unit> {
    abstract fun init()

    override fun create(context: Context) = init()

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
