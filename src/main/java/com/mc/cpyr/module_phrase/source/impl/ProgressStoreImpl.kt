/*
 * Keeps the daily progress (Quota) and the session (Version) as JSON strings in PrefsStore, and
 * uses default objects when parsing yields null. resetIfExpired compares the stored timestamp with
 * today and replaces the progress with a new Quota. Saving progress also stores the remaining
 * count, limit minus used, as the level value.
 */
package com.mc.cpyr.module_phrase.source.impl

import android.util.Log
import app.strings.StringDecoderA
import com.mc.cpyr.lib_common.l.PrefsStore
import com.mc.cpyr.lib_common.utils.DateFormatter
import com.mc.cpyr.lib_common.utils.GsonHelper
import com.mc.cpyr.module_phrase.model.Quota
import com.mc.cpyr.module_phrase.model.Version
import com.mc.cpyr.module_phrase.source.BankDao

class ProgressStoreImpl: BankDao {
    companion object {
    }

    override fun getProgress(): Quota {
        var json = PrefsStore.instance.primaryString
        // When fromJson returns null, for example because nothing has been stored yet, a default
        // Quota is returned instead.
        return  GsonHelper.instance.fromJson(json,Quota::class.java)?:Quota()
    }

    override fun getSession(): Version {
        var json = PrefsStore.instance.secondaryString
        return  GsonHelper.instance.fromJson(json,Version::class.java)?:Version()
    }

    // Stores a fresh progress when the saved one is not from today
    override fun resetIfExpired() {
        var progress = getProgress()
        if(DateFormatter.isDifferentDay(progress.timestamp)){
            Log.i(StringDecoderA.decode(byteArrayOf(),42),StringDecoderA.decode(byteArrayOf(),129))
            saveProgress(Quota())
        }
    }

    override fun saveSession(v: Version) {
        PrefsStore.instance.setSecondaryString(GsonHelper.instance.toJson(v))
    }

    override fun saveProgress(quo: Quota) {
        PrefsStore.instance.setPrimaryString(GsonHelper.instance.toJson(quo))
        // For example, a limit of 10 with 3 used stores 7.
        PrefsStore.instance.setLevel(quo.limit-quo.used)
    }
}
