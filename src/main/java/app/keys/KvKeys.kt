package app.keys

import app.core.util.text.decoding.StringDecoder

/**
 * Keys of the counters the developer console reads from the key-value store, all hidden: the lock page's count
 * is read under the key LockScreenManager writes it under; nothing in the tree writes the others, which run as "".
 */
object KvKeys {
    fun powerCfgKey(): String = ""

    fun unlockKey(): String = ""

    fun batCfgKey(): String = ""

    fun batCfgSecondaryKey(): String = ""

    fun lockScreenKey(): String = StringDecoder.lockCountKey()

    fun homeCfgKey(): String = ""
}
