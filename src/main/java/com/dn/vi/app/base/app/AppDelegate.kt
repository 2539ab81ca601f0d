/*
 * Runs the application's startup and memory hooks in a fixed order. Each dispatch method first
 * calls the subclass hook, then the registered callbacks that report enabled. On create, the SDK
 * hook is also told the current process name and whether it is the main process, so work can be
 * limited to one process.
 */
package com.dn.vi.app.base.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.dn.vi.app.base.app.callback.AppCallbacks
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * The application's logic, created by [BaseApp.createDelegate]. [BaseApp] forwards its life to it:
 * attach, then create (onCreate, initPipe, initSdk, then the registered [IAppCallback]s in priority order).
 */
abstract class AppDelegate(val application: Application) {

    val context: Context
        get() = application

    /**
     * Loaded on first use, which is the attach dispatch, so AppCallbacks.load() runs once per
     * delegate.
     */
    private val callbacks: List<IAppCallback> by lazy { AppCallbacks.load() }

    open fun attachBaseContext(base: Context) {}

    open fun onCreate() {}

    open fun initPipe() {}

    open fun initSdk(currentProcessName: String, isMainProcess: Boolean) {}

    open fun onTerminate() {}

    open fun onLowMemory() {}

    open fun onTrimMemory(level: Int) {}

    internal fun dispatchAttach(base: Context) {
        attachBaseContext(base)
        // The subclass hook runs before any callback.
        enabledCallbacks().forEach { it.attachBaseContext(application, base) }
    }

    internal fun dispatchCreate() {
        onCreate()
        initPipe()
        // Example: with package "com.x", a process named "com.x:push" gets isMainProcess false,
        // and "com.x" gets true.
        val process = currentProcessName()
        initSdk(process, process == application.packageName)
        enabledCallbacks().forEach { it.onCreate(application) }
    }

    internal fun dispatchTerminate() {
        onTerminate()
        enabledCallbacks().forEach { it.onTerminate(application) }
    }

    internal fun dispatchLowMemory() {
        onLowMemory()
        enabledCallbacks().forEach { it.onLowMemory(application) }
    }

    internal fun dispatchTrimMemory(level: Int) {
        onTrimMemory(level)
        enabledCallbacks().forEach { it.onTrimMemory(application, level) }
    }

    /**
     * Filtered again on every dispatch, so a callback's isEnabled() result is read at each event
     * rather than once at load.
     */
    private fun enabledCallbacks(): List<IAppCallback> = callbacks.filter { it.isEnabled() }

    private fun currentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the platform reports the process name directly; a null result falls
            // through to the lookup below.
            Application.getProcessName()?.let { return it }
        }
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val pid = Process.myPid()
        // When the process is not found, the package name is returned, so such a process is
        // treated as the main process.
        return am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: application.packageName
    }
}
