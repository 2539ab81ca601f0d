package com.tz.dln.hft

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Runs the Application that the manifest names as the system does (attach, then onCreate) on Robolectric's context.
 * Its start stops on a hidden route (README), so tests run it here and get back what stopped it.
 */
object AppHost {

    lateinit var app: Application
        private set

    fun start(): Throwable? {
        val host = RuntimeEnvironment.getApplication()
        val manifest = File("src/main/AndroidManifest.xml").readText()
        val name = Regex("<application[^>]*android:name=\"([^\"]+)\"").find(manifest)!!.groupValues[1]
        app = Class.forName(name).getDeclaredConstructor().newInstance() as Application
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(app, host)
        WorkManagerImpl.setDelegate(null)
        return runCatching { app.onCreate() }.exceptionOrNull()
    }
}
