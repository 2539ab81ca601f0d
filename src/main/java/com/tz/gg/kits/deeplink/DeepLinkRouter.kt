/*
 * Maps URI prefixes to redirect targets: addLink records pairs, and resolve scans them and passes
 * the callback either a target or an empty string.
 */
package com.tz.gg.kits.deeplink

import app.strings.StringDecoderB
import com.dn.vi.app.cm.util.Logger

class DeepLinkRouter {
    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeepLinkRouter() }
        val instance by instanceLazy

        private val logger: Logger.Printer
            get() = Logger.tag(StringDecoderB.decode(byteArrayOf(), 8))
    }

    private val links = HashMap<String, String>()

    /**
     * The callback is invoked exactly once and synchronously, on the caller's thread.
     */
    fun resolve(uri: String, callback: (redirectUri: String) -> Unit) {
        run {
            // HashMap order is unspecified, so when several prefixes match, which one is used is
            // undefined; the first match ends the scan.
            for (fromUri in links.keys) {
                if (uri.startsWith(fromUri)) {
                    val toUri = links[fromUri] ?: ""
                    if (toUri.isNotEmpty()) {
                        logger.info(uri + StringDecoderB.decode(byteArrayOf(), 113) + toUri)
                        callback.invoke(toUri)
                        // The lambda of run is inlined, so this return leaves resolve itself and
                        // skips the fallback below.
                        return
                    }
                    // A matching prefix with an empty target stops the search, so the callback
                    // receives "".
                    break
                }
            }
        }
        logger.debug(uri + StringDecoderB.decode(byteArrayOf(), 186))
        callback.invoke("")
    }

    @Synchronized
    fun addLink(fromUri: String, toUri: String): DeepLinkRouter {
        links[fromUri] = toUri
        logger.info(StringDecoderB.decode(byteArrayOf(), 51) + links)
        // Returns the singleton rather than this, so chained calls always reach the shared
        // instance.
        return instance
    }

}
