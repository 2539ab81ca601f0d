package app.keys

/** Keys of the counters the developer console reads from the key-value store. */
object KvKeys {
    fun powerCfgKey(): String = "power_cfg_count"

    fun unlockKey(): String = "unlock_count"

    fun batCfgKey(): String = "bat_cfg_count"

    fun batCfgSecondaryKey(): String = "bat_cfg_count_2"

    fun lockScreenKey(): String = "lock_screen_count"

    fun homeCfgKey(): String = "home_cfg_count"
}
