/*
 * Holds one shared Rule, null at first, that any thread can read or replace atomically through
 * ruleRef.
 */
package com.tz.gg.zz.lock.guide

import com.tz.gg.appproxy.config.bean.AppProxyConfig
import java.util.concurrent.atomic.AtomicReference

object RuleHolder {
    val ruleRef = AtomicReference<AppProxyConfig.Rule?>()
}
