package app.strings.keys

/** Stand-in for the pool of hidden key strings: each runs as "". */
object StringPool {
    fun primaryBaseKey(): String = ""
    fun primaryCountKey(): String = ""
    fun primaryDailyKey(): String = ""
    fun primaryTimeKey(): String = ""
    fun primaryWaitMessage(): String = ""
    fun retryBaseKey(): String = ""
    fun retryCountKey(): String = ""
    fun retryDailyKey(): String = ""
    fun retryTimeKey(): String = ""
    fun retryWaitMessage(): String = ""
    fun storedCountKey(): String = ""
}
