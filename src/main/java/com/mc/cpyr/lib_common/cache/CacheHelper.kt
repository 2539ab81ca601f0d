/*
 * Moves Stamp objects between the key-value store and Gson JSON, returning RxJava Singles both
 * ways. On load and on save, a Stamp whose timestamp falls on a different day, as judged by
 * DateFormatter.isDifferentDay, is refreshed first. A refresh during load changes only the
 * returned object; nothing writes it back unless saveCached is called with it.
 */
package com.mc.cpyr.lib_common.cache

import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.CacheEntry
import com.dn.vi.app.repo.kv.KvStore
import com.google.gson.Gson
import com.mc.cpyr.lib_common.utils.DateFormatter
import app.strings.a
import app.strings.b
import io.reactivex.rxjava3.core.Single as s
import java.lang.reflect.Type

object CacheHelper {

    private val gson : Gson
        get() = AppContextHolder.component().gson()

    /**
     * Despite the name, this is a tagged Logger, obtained again on every access; all log output in
     * this object goes through it.
     */
    private val kvStore
        get() = Logger.forTag(a.a(byteArrayOf(), 98))

    fun <T: Stamp> loadCached(key:String,type: Type) : s<T> {
        return KvStore.store()
            .read(key)
            .map{json:String? ->
                // Kept outside the try so a value parsed before a failure is still returned.
                var t : T? = null
                try {
                    // Missing or empty JSON is logged together with the key and mapped to null
                    // without any parsing.
                    if (json.isNullOrEmpty() ){
                        kvStore.error(java.lang.StringBuilder().append(a.a(byteArrayOf(), 176)).append(key).append(a.a(byteArrayOf(), 76)).toString())
                        return@map null as T
                    }
                    t = gson.fromJson<T>(json,type)
                    // Example: an item stamped yesterday has its timestamp set to the current time
                    // before the map returns it.
                    if (
                        DateFormatter.isDifferentDay(t?.timestamp)
                    ){
                        t?.refresh()
                    }
                    kvStore.info(java.lang.StringBuilder().append(a.a(byteArrayOf(), 233)).append(t?.javaClass?.simpleName?:b.a(byteArrayOf(), 159)).append(b.a(byteArrayOf(), 155)).append(t?.timestamp).toString())
                    kvStore.debug(java.lang.StringBuilder().append(b.a(byteArrayOf(), 253)).append(t?.toString()).toString())
                    t as T
                }catch (e:Exception){
                    kvStore.error(java.lang.StringBuilder().append(a.a(byteArrayOf(), 106)).append(e.message).toString())
                    t as T
                }
            }
    }

    fun  saveCached(key: String,item:Any?) : s<CacheEntry>? {

        // Anything that is not a Stamp, null included, returns null without touching the store.
        if (item is Stamp){
            if (
                DateFormatter.isDifferentDay(item.timestamp)
            ){

                kvStore.info(a.a(byteArrayOf(), 195)+item.javaClass.simpleName+b.a(byteArrayOf(), 74))
                kvStore.info(
                    StringBuilder().append(a.a(byteArrayOf(), 77)).append(item.timestamp).append(b.a(byteArrayOf(), 180)).append(System.currentTimeMillis()).append(a.a(byteArrayOf(), 125)).toString()
                )
                item.refresh()
            }
        }else{
            return null
        }

        // Serialized after the refresh above, so the stored JSON holds the updated timestamp.
        val json = gson.toJson(item)

        return KvStore.store().put(key,json)
    }
}
