/*
 * Stores two boolean flags in KvSettings: consent, which initialize sets to true and which is read
 * with a false default, and a setup flag that this object writes but never reads.
 */
package com.tz.gg.appproxy.update

import com.dn.vi.app.repo.kv.KvSettings

/** 隐私同意等 SDK 偏好。 */
object PreferenceStore {

    private const val KEY_CONSENT = "pref_consent"
    private const val KEY_SETUP = "pref_setup"

    /** 用户同意隐私政策后调用。 */
    fun initialize() {
        KvSettings.getInstance().putBoolean(KEY_CONSENT, true)
    }

    fun isConsentGiven(): Boolean = KvSettings.getInstance().getBoolean(KEY_CONSENT, false)

    fun setSetupFlag(flag: Boolean) {
        KvSettings.getInstance().putBoolean(KEY_SETUP, flag)
    }
}
