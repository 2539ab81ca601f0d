package com.dn.vi.app.cm.log

import android.content.Context
import android.util.Log

/**
 * The framework's logger. Every line goes to [android.util.Log] under `prefix + tag`; nothing is
 * printed while logging is switched off by [setup].
 *
 * A tagged logger is one [Tagged]; the nested interfaces are the names the callers give it.
 */
object Logger {

    private const val DEFAULT_TAG = "Logger"

    @Volatile
    private var prefix: String = ""

    @Volatile
    private var partition: String = ""

    @Volatile
    private var enabled: Boolean = true

    /** The app's channel id, as the app set it. */
    @JvmStatic
    @Volatile
    var channel: String = ""

    /** What every tagged logger does. */
    interface Printer {
        fun println(priority: Int, msg: String, t: Throwable?)

        fun log(msg: String) = println(Log.DEBUG, msg, null)
        fun print(msg: String) = println(Log.DEBUG, msg, null)
        fun v(msg: String) = println(Log.VERBOSE, msg, null)
        fun verbose(msg: String) = println(Log.VERBOSE, msg, null)
        fun trace(msg: String) = println(Log.VERBOSE, msg, null)
        fun d(msg: String) = println(Log.DEBUG, msg, null)
        fun debug(msg: String) = println(Log.DEBUG, msg, null)
        fun i(msg: String) = println(Log.INFO, msg, null)
        fun info(msg: String) = println(Log.INFO, msg, null)
        fun w(msg: String) = println(Log.WARN, msg, null)
        fun warn(msg: String) = println(Log.WARN, msg, null)
        fun e(msg: String) = println(Log.ERROR, msg, null)
        fun f(msg: String) = println(Log.ERROR, msg, null)
        fun error(msg: String) = println(Log.ERROR, msg, null)
        fun error(t: Throwable?, msg: String) = println(Log.ERROR, msg, t)
        fun logException(t: Throwable?, msg: String) = println(Log.ERROR, msg, t)
        fun commit(msg: String) = println(Log.DEBUG, msg, null)
        fun recordEvent(msg: String) = println(Log.DEBUG, msg, null)
    }

    interface TagLogger : Printer
    interface TaggedLogger : Printer
    interface Tree : Printer
    interface Logger : Printer

    /** A logger bound to one tag. */
    open class Tagged(val tag: String) : TagLogger, TaggedLogger, Tree, Logger,
        Logs.Printer, Logs.Logger, AppLog.Logger, com.dn.vi.app.cm.util.Logger.Printer {
        override fun println(priority: Int, msg: String, t: Throwable?) {
            write(priority, tag, msg, t)
        }
    }

    /** Makes tagged loggers. */
    class Builder {
        fun build(tag: String): Tagged = Tagged(tag)
    }

    @JvmStatic
    fun builder(): Builder = Builder()

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun forTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun tagged(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun create(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun obtain(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun getLogger(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun getInstance(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun withTag(tag: String): Tagged = Tagged(tag)

    /** This logger, for callers that hold it as a value. */
    @JvmStatic
    fun instance(): com.dn.vi.app.cm.log.Logger = this

    @JvmStatic
    val instance: com.dn.vi.app.cm.log.Logger
        get() = this

    /**
     * Sets logging up for this process: [partition] names the lines whose tag is empty,
     * [enabled] switches printing on or off.
     */
    @JvmStatic
    fun setup(context: Context, partition: String, enabled: Boolean) {
        this.partition = partition
        this.enabled = enabled
    }

    @JvmStatic
    fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    /** Whether lines are printed; every level is, while logging is on. */
    @JvmStatic
    fun isLoggable(level: Int): Boolean = enabled

    @JvmStatic
    fun isEnabled(level: Int): Boolean = isLoggable(level)

    @JvmStatic
    fun log(msg: String) = write(Log.DEBUG, "", msg, null)

    @JvmStatic
    fun log(t: Throwable?, msg: String) = write(Log.ERROR, "", msg, t)

    @JvmStatic
    fun log(tag: String, msg: String) = write(Log.DEBUG, tag, msg, null)

    @JvmStatic
    fun write(msg: String) = write(Log.DEBUG, "", msg, null)

    @JvmStatic
    fun d(msg: String) = write(Log.DEBUG, "", msg, null)

    @JvmStatic
    fun debug(msg: String) = write(Log.DEBUG, "", msg, null)

    @JvmStatic
    fun i(msg: String) = write(Log.INFO, "", msg, null)

    @JvmStatic
    fun info(msg: String) = write(Log.INFO, "", msg, null)

    @JvmStatic
    fun info(tag: String, msg: String) = write(Log.INFO, tag, msg, null)

    @JvmStatic
    fun logInfo(tag: String, msg: String) = write(Log.INFO, tag, msg, null)

    @JvmStatic
    fun w(msg: String) = write(Log.WARN, "", msg, null)

    @JvmStatic
    fun warn(msg: String) = write(Log.WARN, "", msg, null)

    @JvmStatic
    fun logWarn(tag: String, msg: String) = write(Log.WARN, tag, msg, null)

    @JvmStatic
    fun e(tag: String, msg: String) = write(Log.ERROR, tag, msg, null)

    @JvmStatic
    fun error(msg: String) = write(Log.ERROR, "", msg, null)

    @JvmStatic
    fun error(tag: String, msg: String) = write(Log.ERROR, tag, msg, null)

    @JvmStatic
    fun error(t: Throwable?, msg: String) = write(Log.ERROR, "", msg, t)

    @JvmStatic
    fun logError(tag: String, msg: String) = write(Log.ERROR, tag, msg, null)

    @JvmStatic
    fun logError(t: Throwable?, msg: String) = write(Log.ERROR, "", msg, t)

    private fun write(priority: Int, tag: String, msg: String, t: Throwable?) {
        if (!enabled) return
        val name = (prefix + tag).ifEmpty { partition.ifEmpty { DEFAULT_TAG } }
        val text = if (t == null) msg else msg + '\n' + Log.getStackTraceString(t)
        Log.println(priority, name, text)
    }
}

/** Prints this text at debug level under the default tag. */
fun String.log() = Logger.log(this)

/** Prints [msg] at debug level under the default tag. */
fun logd(msg: String) = Logger.debug(msg)
