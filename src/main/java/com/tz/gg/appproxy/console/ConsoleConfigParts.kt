package com.tz.gg.appproxy.console

import com.tz.appproxy.config.ConfigPayload
import com.tz.appproxy.config.OnlineConfig

// ConsoleFragment's config dump reads parts of an online config that this version's ConfigPayload does not
// carry (show/slot/tab/app-key parts): they read as absent here, so the dump lists them as null.

internal class NamedValue(val name: String, val value: String)

internal class ShowPart {
    val entries: List<NamedValue>? = null
    val showEntries: List<NamedValue>? = null
    val showType: String? = null
    val showLimit: Int? = null
    val delaySeconds: Long? = null
    val intervalSeconds: Long? = null
    val cooldownSeconds: Long? = null
    val dailyLimit: Int? = null
    val totalLimit: Int? = null
    val extraType: String? = null
    val extraStyle: String? = null
    val extraTarget: String? = null
    val extraAction: String? = null
    val extraEntries: List<NamedValue>? = null
    val tag: String? = null
}

internal class SlotPart(val type: String?)

internal class SlotsPart(val slotOne: SlotPart?, val slotTwo: SlotPart?, val slotThree: SlotPart?, val slotFour: SlotPart?)

internal class TabPart(val summary: String?)

internal class AppKeyPart(val appKey: String?, val appChannel: String?)

internal val ConfigPayload.appConfig: ShowPart? get() = null

internal val ConfigPayload.slotConfig: SlotsPart? get() = null

internal val ConfigPayload.tabConfig: TabPart? get() = null

internal val ConfigPayload.appKeyCfg: AppKeyPart? get() = null

internal val ConfigPayload.isEnabled: Boolean get() = hasAnyConfig()

internal val OnlineConfig.emptyConfig: ConfigPayload? get() = null
