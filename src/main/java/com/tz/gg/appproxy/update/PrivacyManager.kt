/*
 * Sends the stored consent flag to AnalyticsTracker as the string "true" or "false".
 */
package com.tz.gg.appproxy.update

import com.tz.gg.appproxy.analytics.AnalyticsTracker

object PrivacyManager {
    /** 上报当前的隐私同意状态。 */
    fun reportConsent() {
        AnalyticsTracker.trackEventWithValue(PreferenceStore.isConsentGiven().toString())
    }
}
