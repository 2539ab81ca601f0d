package com.mc.cpyr.module_phrase.source

import com.mc.cpyr.module_phrase.model.Quota
import com.mc.cpyr.module_phrase.model.Version

/**
 * The idiom game's progress store: today's quota and the score ([Version]), kept by [impl.ProgressStoreImpl].
 * The repository and view model call it by the names below; they hand on to the store's own members.
 */
interface BankDao {
    fun getProgress(): Quota
    fun getSession(): Version
    fun resetIfExpired()
    fun saveSession(v: Version)
    fun saveProgress(quo: Quota)

    fun currentDefault(): Quota = getProgress()
    fun currentTest(): Version = getSession()
    fun saveQuota(quo: Quota) = saveProgress(quo)
    fun saveVersion(v: Version) = saveSession(v)
    /** Starts a new day's quota when the saved one is from another day. */
    fun restore() = resetIfExpired()
}
