/*
 * Decides whether the lock screen may run on this device. It reads a flag string from the online
 * host config, picks which field to read through vendor checks, and indexes that string by a
 * bucket of the SDK level. hasPermission drives the path: getVendorKey picks the field,
 * getSdkLevelIndex turns Build.VERSION.SDK_INT into a position, and a '1' at that position grants
 * permission. A missing key or an out-of-range index falls back to isFallbackEnabled.
 * isAutoStartEnabled and isUnsupportedDevice answer separate questions from the vendor checks and
 * the SDK level.
 */
package com.tz.gg.lock

import android.os.Build
import app.device.core.base.VendorChecks
import app.strings.StringDecoderB
import app.device.SystemPropertyReader
import com.tz.appproxy.config.OnlineConfig
import java.util.Locale

/**
 * 锁屏准入判定：按厂商对应的配置位与系统版本校验
 */
object LockPermissionChecker {

    /**
     * The first vendor check that returns true picks the field, so the order of the branches sets
     * precedence. The result is null when no check matches, or when the config or its host config
     * is missing.
     */
    private fun getVendorKey(): String? {
        val host = OnlineConfig.getCurrentConfig()?.hostCfg
        val matched = when {
            VendorChecks.usesChannelId() -> host?.channelId
            VendorChecks.usesChannelName() -> host?.channelName
            VendorChecks.usesAppKey() -> host?.appKey
            VendorChecks.usesAppSecret() -> host?.appSecret
            else -> null
        }
        return matched
    }

    /**
     * 根据 Android 版本号返回对应权限位索引
     */
    private fun getSdkLevelIndex(): Int {
        val sdkInt = Build.VERSION.SDK_INT
        // Worked values: API 23 gives 0, API 24 or 25 gives 1, API 26 or 27 gives 2, API 28 gives
        // 3, API 29 gives 4 and API 31 gives 6, so each release from 29 on reads its own
        // character.
        return when {
            sdkInt < Build.VERSION_CODES.N -> 0
            sdkInt <= Build.VERSION_CODES.N_MR1 -> 1
            sdkInt <= Build.VERSION_CODES.O_MR1 -> 2
            sdkInt == Build.VERSION_CODES.P -> 3
            else -> 4 + (sdkInt - Build.VERSION_CODES.Q)
        }
    }

    /**
     * 主流程：按厂商 key 中当前版本对应的位判定，取不到时走降级逻辑
     */
    @JvmStatic
    fun hasPermission(): Boolean {
        val key = getVendorKey()
        if (key != null) {
            val chars = key.toCharArray()
            val index = getSdkLevelIndex()
            // A key too short for the index gets no answer here and drops to the fallback; for
            // example, a 5-character key on API 31 (index 6). Any character other than '1' denies.
            if (index >= 0 && index < chars.size) {
                return chars[index] == '1'
            }
        }
        return isFallbackEnabled()
    }

    /**
     * 降级逻辑：无可用配置位时的默认值
     */
    private fun isFallbackEnabled(): Boolean {
        // True only when neither the channel-id check nor the channel-name check matches.
        return !VendorChecks.usesChannelName() && !VendorChecks.usesChannelId()
    }

    @JvmStatic
    fun isAutoStartEnabled(): Boolean {
        // Channel-id vendors always qualify, and app-secret vendors qualify only on API 29 or
        // later; every other case is false.
        return when {
            VendorChecks.usesChannelId() && true -> true
            VendorChecks.usesAppSecret()
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> true

            else -> false
        }
    }

    /**
     * 当前实现在所有分支上都返回 false
     */
    @JvmStatic
    fun isUnsupportedDevice(): Boolean {
        if (VendorChecks.usesAppKey()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                return false
            }
            val deviceId = SystemPropertyReader().getDeviceId().lowercase(Locale.getDefault())
            if (deviceId.contains(StringDecoderB.decode(byteArrayOf(), 247))) {
                return false
            }
        }
        if (hasPermission()) {
        }
        return false
    }
}
