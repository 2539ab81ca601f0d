/*
 * Captures uncaught exceptions for the whole process. install swaps in CrashHandler as the default
 * handler and remembers the previous one. On a crash the handler writes a report file, logs the
 * throwable, passes it to the remembered handler and then ends the process. The report is the
 * header from buildDeviceInfo followed by the stack trace. defaultHandler and installed are set
 * only by install, so nothing is reported unless install runs before the crash.
 */
package com.vellafen.openlib.system

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.AppLog
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

object CrashReporter {
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Guards install; a second unguarded call would store CrashHandler itself as defaultHandler,
     * so it would hand each crash back to itself endlessly.
     */
    private var installed = false
    private val crashHandler = CrashHandler

    init {
        StringDecoderB.decryptString(byteArrayOf(), 190)
    }

    // Writes the crash to a file, hands it on to the previous handler, then ends the process.
    private object CrashHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            // Each step is wrapped, so a failure in logging or in the previous handler still
            // reaches the kill below.
            try {
                writeCrashLog(thread, throwable)
                try {
                    AppLog.logThrowable(throwable, StringDecoderA.decryptString(byteArrayOf(), 13))
                } catch (ignored: Exception) {
                }
                defaultHandler?.uncaughtException(thread, throwable)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Both exit calls run whatever happened above, so the crashed process is ended even
            // when reporting failed.
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }

    /**
     * Reads versionCode and versionName for this package from PackageManager; a lookup failure
     * throws into writeCrashLog's catch, which then returns false.
     */
    private fun buildDeviceInfo(): String {
        val context = AppContextHolder.context
        val packageInfo = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        return StringDecoderA.decryptString(byteArrayOf(), 94) +
                "${Build.MODEL}${StringDecoderA.decryptString(byteArrayOf(), 123)}${StringDecoderB.decryptString(byteArrayOf(), 208)}" +
                "${Build.MANUFACTURER}${StringDecoderA.decryptString(byteArrayOf(), 249)}${StringDecoderA.decryptString(byteArrayOf(), 112)}" +
                "${Build.VERSION.RELEASE}${StringDecoderB.decryptString(byteArrayOf(), 175)}${Build.VERSION.SDK_INT}" +
                "${StringDecoderA.decryptString(byteArrayOf(), 180)}${StringDecoderB.decryptString(byteArrayOf(), 166)}${packageInfo.versionCode}" +
                "${StringDecoderB.decryptString(byteArrayOf(), 11)}${StringDecoderA.decryptString(byteArrayOf(), 181)}${packageInfo.versionName}${StringDecoderA.decryptString(byteArrayOf(), 27)}" +
                "${StringDecoderB.decryptString(byteArrayOf(), 119)}${DateUtils.formatDate(Date(), StringDecoderB.decryptString(byteArrayOf(), 172))}${StringDecoderA.decryptString(byteArrayOf(), 13)}"
    }

    private fun writeCrashLog(thread: Thread, throwable: Throwable): Boolean {
        // Uses external app storage when its state matches the given string or the storage is
        // built in; otherwise the report goes under internal filesDir.
        val externalDir = if (StringDecoderA.decryptString(byteArrayOf(), 155) == Environment.getExternalStorageState() ||
            !Environment.isExternalStorageRemovable()
        ) {
            File(AppContextHolder.context.getExternalFilesDir(""), StringDecoderA.decryptString(byteArrayOf(), 74))
        } else {
            File(AppContextHolder.context.filesDir, StringDecoderA.decryptString(byteArrayOf(), 237))
        }

        if (!externalDir.exists()) {
            externalDir.mkdirs()
        }

        val timestamp = SimpleDateFormat(StringDecoderB.decryptString(byteArrayOf(), 36), Locale.getDefault()).format(Date())
        val crashFile = File(externalDir, StringDecoderB.decryptString(byteArrayOf(), 91) + timestamp + StringDecoderA.decryptString(byteArrayOf(), 71))

        Logger.logError(StringDecoderB.decryptString(byteArrayOf(), 194), StringDecoderB.decryptString(byteArrayOf(), 0) + crashFile)

        var writer: PrintWriter? = null
        var fileWriter: BufferedWriter? = null
        return try {
            // Opened in append mode, so a second crash with the same timestamped name adds to the
            // file instead of overwriting it.
            fileWriter = BufferedWriter(FileWriter(crashFile, true))
            writer = PrintWriter(fileWriter)
            writer.print(buildDeviceInfo())
            throwable.printStackTrace(writer)
            writer.write(StringDecoderB.decryptString(byteArrayOf(), 65))
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        } finally {
            // Closing the BufferedWriter flushes its buffered text to the file; without a close,
            // nothing printed may reach disk.
            fileWriter?.close()
            writer?.close()
        }
    }

    fun install() {
        if (installed) return

        installed = true
        // Captured before replacing, so crashes still reach whatever handler was set earlier.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }
}
