package network.log.ext

/** Where the HTTP layer's errors go: the app sets one [ErrorListener] at start. */
object CHTTPLogExt {

    @Volatile
    private var errorLogger: ErrorListener? = null

    @JvmStatic
    fun setErrorLogger(listener: ErrorListener?) {
        errorLogger = listener
    }
}
