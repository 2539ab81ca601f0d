/*
 * Opens a url through an implicit activity intent and hands uris that are not opened to the
 * consumer. route parses the url and, for any scheme other than its two skipped ones, starts an
 * intent carrying the uri from the application context. Its return code tells the caller what
 * happened.
 */
package com.tz.gg.pipe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger

class DeepLinkRouter(private val consumer: io.reactivex.rxjava3.functions.Consumer<Uri>) {
    class RouterHolder

    val logger : Logger.Logger
        get() = Logger.tag(e.b.a.a.a.b.a(byteArrayOf(), 113))

    /**
     * 0 opened by an activity
     * 1 empty or unparsable url, or a url with one of the two skipped schemes
     * 2 no activity found
     * The consumer receives the uri whenever the result is not 0.
     */
    fun route(url: String): Int {
        // Returns before a Uri exists, so the consumer is not called here or on a parse failure.
        if (url.isEmpty()) return 1
        val uri = try {
            Uri.parse(url)
        } catch (ex: Exception) {
            logger.d(e.b.a.a.a.b.a(byteArrayOf(), 32) + url)
            return 1
        }
        // Stays 1 for the skipped schemes, so their uris reach the consumer.
        var result = 1
        logger.f(e.b.a.a.a.b.a(byteArrayOf(), 29) + url)
        if (!uri.scheme.equals(e.b.a.a.a.b.a(byteArrayOf(), 83), true)
            && !uri.scheme.equals(e.b.a.a.a.a.a(byteArrayOf(), 90), true)
        ) {//use deeplink
            val context: Context = getContext()
            val intent = Intent(e.b.a.a.a.b.a(byteArrayOf(), 25))
            // Android requires a new task when an activity is started from a context that is not
            // an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(e.b.a.a.a.a.a(byteArrayOf(), 195))
            intent.addCategory(e.b.a.a.a.b.a(byteArrayOf(), 80))
            intent.data = uri
            result = try {
                context.startActivity(intent)
                0
            } catch (ex: Exception) {
                logger.i(e.b.a.a.a.a.a(byteArrayOf(), 217) + url)
                2
            }
        }
        if (result != 0) {
            consumer.accept(uri)
        }

        return result
    }

    fun isHttpUri(uri: Uri?): Boolean {
        // True only for a non-null uri whose scheme equals either compared string, ignoring case.
        return null != uri && (uri.scheme.equals(e.b.a.a.a.a.a(byteArrayOf(), 245), true)
                || uri.scheme.equals(e.b.a.a.a.b.a(byteArrayOf(), 147), true))
    }

    fun getContext(): Context {
        return AppContextHolder.instance.get()
    }
}
