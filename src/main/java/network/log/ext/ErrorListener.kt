package network.log.ext

/** Receives the errors of the HTTP layer. */
interface ErrorListener {
    fun onError(message: String?, error: Exception?)
}
