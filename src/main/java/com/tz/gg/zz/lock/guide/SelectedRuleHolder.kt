package com.tz.gg.zz.lock.guide

import com.tz.gg.appproxy.config.bean.AppProxyConfig
import java.util.concurrent.atomic.AtomicReference

/** The rule the lock screen picked: kept in [RuleHolder]. */
class SelectedRuleHolder private constructor() {

    fun current(): AtomicReference<AppProxyConfig.Rule?> = RuleHolder.ruleRef

    companion object {
        val instance = SelectedRuleHolder()
    }
}
