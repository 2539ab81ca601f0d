/*
 * Wraps a social SDK for login and sharing on behalf of one lifecycle owner. loadCachedAccount
 * reads a stored account JSON. If that value is missing or unreadable, it either reports -105 or
 * starts login2. login2 asks SocialManager to log in through agent 1; on success, fetchUserInfo
 * builds an AccessTokenResponse, reports it with 200 and caches it through cacheAccount. A
 * logged-in flag lives in MMKV and is mirrored into a companion LiveData shared by all instances,
 * while the callback stored by loadCachedAccount is cleared at ON_DESTROY.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.scheduler.SchedulerProvider
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KvStore
import com.google.gson.Gson
import com.mc.cpyr.wxsdk.auth.model.AccessTokenResponse
import com.mc.cpyr.wxsdk.listener.ListenerRegistry
import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager
import com.vimedia.social.SocialResult
import com.vimedia.social.SocialResultCallback
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * 微信管理类：
 * 1.分享
 * 2.授权登录，返回用户信息
 * 3.获取用户信息
 */
class WXManager(context: Context, owner: LifecycleOwner) : LifecycleObserver {
    /**
     * Gets 200 with an account, or a null account with -104 when login fails or -105 when no
     * usable cached account exists and login was not requested.
     */
    interface ResultCallback {
        fun onResult2(reason: Int, account: AccessTokenResponse?)
    }

    companion object {
        private val logger get() = Logger.getLogger(e.b.a.a.a.b.a(byteArrayOf(), 83))
        /**
         * Lives in the companion, so every instance shares it; init fills it from the stored flag
         * and logout sets it false.
         */
        private val loggedIn = MutableLiveData<Boolean>()
    }

    /**
     * Assigned only in loadCachedAccount and cleared in onDestroy, so results from login2 or
     * fetchUserInfo arriving after destruction reach nobody.
     */
    private var callback: ResultCallback? = null
    /**
     * Lazy so that lifecycleOwner, assigned in init, is set before the provider is built.
     */
    private val schedulerProvider by lazy { SchedulerProvider(lifecycleOwner) }
    private val gson: Gson by lazy { AppContextHolder.deps.gson }
    private val kv: MMKV = MMKV.defaultMMKV()

    /**
     * Held weakly so a pending SDK callback does not keep the Context alive; once it is collected,
     * the failure Toast is skipped.
     */
    private val contextRef = WeakReference(context)
    private lateinit var lifecycleOwner: LifecycleOwner

    init {
        lifecycleOwner = owner
        // Setting LiveData.value asserts the main thread, so instances must be built there.
        loggedIn.value = isLoggedIn()
        owner.lifecycle.addObserver(this)
    }

    private fun isLoggedIn(): Boolean = kv.decodeBool(e.b.a.a.a.a.a(byteArrayOf(), 185), false)

    /**
     * Sets the logged-in flag even when tokens are missing; only an account with both accessToken
     * and refreshToken is timestamped and written. createdTime keeps its first nonzero value while
     * updateTime changes on every call.
     */
    private fun cacheAccount(account: AccessTokenResponse) {
        saveLoggedIn(true)
        if (account.accessToken != null && account.refreshToken != null) {
            if (account.createdTime == 0L) {
                account.createdTime = System.currentTimeMillis()
            }
            account.updateTime = System.currentTimeMillis()
            // The try covers serialization and the synchronous setup of the put; the write itself
            // runs later on the lifecycle scheduler.
            try {
                val json = gson.toJson(account)
                KvStore.store().put(e.b.a.a.a.b.a(byteArrayOf(), 248), json)
                    .subscribeOn(schedulerProvider.scheduler())
                    .subscribeBy {
                        logger.info(e.b.a.a.a.b.a(byteArrayOf(), 175))
                    }
            } catch (ex: Exception) {
                logger.error("${e.b.a.a.a.a.a(byteArrayOf(), 158)}${ex.message}")
            }
        }
    }

    private fun saveLoggedIn(value: Boolean) {
        kv.encode(e.b.a.a.a.a.a(byteArrayOf(), 22), value)
    }

    private fun login2() {
        val uiExecutor = object : SocialResultCallback {
            override fun onResult(result: SocialResult?) {
                logger.info("${e.b.a.a.a.b.a(byteArrayOf(), 98)}${result}]")
                // Only retCode 1 counts as success and leads to the user-info request; a null
                // result or any other code ends with -104.
                if (result != null && result.retCode == 1) {
                    fetchUserInfo()
                } else {
                    val reason = "${e.b.a.a.a.b.a(byteArrayOf(), 30)}${result?.reason}]"
                    logger.info(reason)
                    // A Toast appears only when there is a result and the Context is still alive.
                    result?.let {
                        contextRef.get()?.let {
                            Toast.makeText(it, result.reason, Toast.LENGTH_SHORT).show()
                        }
                    }
                    callback?.onResult2(-104, null)
                }
            }
        }
        // Agent 1 is the same value used by updateUserInfo and isSupportSocialAgent.
        SocialManager.getInstance().login(1, uiExecutor)
    }

    private fun fetchUserInfo() {
        val account = AccessTokenResponse()
        val uiExecutor = object : SocialResultCallback {
            override fun onResult(result: SocialResult?) {
                if (result != null) {
                    val hashMap = HashMap<String, String>()
                    // getHashMap fills the supplied map; keys it lacks leave the matching account
                    // fields null.
                    result.getHashMap(hashMap)
                    logger.debug("${e.b.a.a.a.a.a(byteArrayOf(), 49)}${hashMap.keys}]")
                    account.accessToken = hashMap[e.b.a.a.a.b.a(byteArrayOf(), 148)]
                    account.openId = hashMap[e.b.a.a.a.a.a(byteArrayOf(), 62)]
                    account.unionId = hashMap[e.b.a.a.a.b.a(byteArrayOf(), 110)]
                    account.headImgUrl = hashMap[e.b.a.a.a.b.a(byteArrayOf(), 13)]
                    account.nickname = hashMap[e.b.a.a.a.a.a(byteArrayOf(), 167)]
                    // An absent value gives null, while a non-numeric value such as "x" throws and
                    // falls back to 1.
                    account.sex = try {
                        hashMap[e.b.a.a.a.b.a(byteArrayOf(), 202)]?.toInt()
                    } catch (ex: Exception) {
                        1
                    }
                    account.country = hashMap[e.b.a.a.a.b.a(byteArrayOf(), 117)]
                    account.province = hashMap[e.b.a.a.a.a.a(byteArrayOf(), 146)]
                    account.city = hashMap[e.b.a.a.a.a.a(byteArrayOf(), 178)]
                    saveLoggedIn(true)
                    // The callback receives the same object that cacheAccount then stamps with
                    // times, so those fields are unset at the moment onResult2 runs.
                    callback?.onResult2(200, account)
                    cacheAccount(account)
                } else {
                    // Only logs; the callback is not invoked on this path.
                    logger.error(e.b.a.a.a.a.a(byteArrayOf(), 187))
                }
            }
        }
        SocialManager.getInstance().updateUserInfo(1, uiExecutor)
    }

    /**
     * Replaces any existing file at path, runs on the IO scheduler and delivers on the main
     * thread. PNG ignores the quality of 90. The bitmap is recycled only when compression
     * succeeds, yet the path is emitted either way; the Observable never completes, and an
     * exception thrown inside becomes onError.
     */
    fun saveBitmap(bitmap: Bitmap, path: String): Observable<String> {
        return Observable.create<String> { emitter ->
            val file = File(path)
            if (file.exists()) file.delete()
            val out = FileOutputStream(file)
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush()
                out.close()
                bitmap.recycle()
            }
            emitter.onNext(path)
        }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun logout() {
        // Clears the flag in MMKV and in the shared LiveData, then fires two background deletes
        // without waiting for them.
        saveLoggedIn(false)
        loggedIn.value = false
        KvStore.store().delete(e.b.a.a.a.b.a(byteArrayOf(), 16)).subscribeOn(schedulerProvider.scheduler()).subscribe()
        KvStore.store().delete(e.b.a.a.a.b.a(byteArrayOf(), 173)).subscribeOn(schedulerProvider.scheduler()).subscribe()
    }

    fun loadCachedAccount(listener: ResultCallback?, loginWhenEmpty: Boolean) {
        // Stored first so that login2 and fetchUserInfo, reached from the branches below, can
        // report through the same listener.
        callback = listener
        KvStore.store().get(e.b.a.a.a.b.a(byteArrayOf(), 148))
            .subscribeOn(schedulerProvider.scheduler())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ value: String ->
                if (value.length > 0) {
                    try {
                        val account = gson.fromJson(value, AccessTokenResponse::class.java)
                        listener?.onResult2(200, account)
                    } catch (ex: Exception) {
                        logger.error("${e.b.a.a.a.a.a(byteArrayOf(), 238)}${ex.message}")
                        if (loginWhenEmpty) {
                            login2()
                        } else {
                            listener?.onResult2(-105, null)
                        }
                    }
                } else {
                    logger.info(e.b.a.a.a.b.a(byteArrayOf(), 4))
                    if (loginWhenEmpty) {
                        login2()
                    } else {
                        listener?.onResult2(-105, null)
                    }
                }
            }, { error: Throwable ->
                logger.error("${e.b.a.a.a.b.a(byteArrayOf(), 6)}${error.message}")
                if (loginWhenEmpty) {
                    login2()
                } else {
                    listener?.onResult2(-105, null)
                }
            })
    }

    /**
     * Called because init registered this instance with the owner's lifecycle.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logger.info(e.b.a.a.a.a.a(byteArrayOf(), 168))
        ListenerRegistry.instance.unregister(this)
        callback = null
    }


    /**
     * Returns false after a Toast when agent 1 is unsupported. Otherwise it sets two fixed entries
     * and the scene, then copies cfg over them, so a cfg key matching a fixed key replaces its
     * value. True means only that the map was passed to share.
     */
    fun share2(scene: Int, cfg: HashMap<String, String>): Boolean {
        if (!SocialManager.getInstance().isSupportSocialAgent(1)) {
            val toast = Toast.makeText(
                AppContextHolder.appContext,
                e.b.a.a.a.a.a(byteArrayOf(), 194),
                Toast.LENGTH_SHORT
            )
            toast.show()
            return false
        }

        val map = HashMap<String, String>()
        map[e.b.a.a.a.a.a(byteArrayOf(), 132)] = e.b.a.a.a.a.a(byteArrayOf(), 102)
        map[e.b.a.a.a.b.a(byteArrayOf(), 207)] = scene.toString()
        for (key in cfg.keys) {
            map[key] = cfg.getValue(key)
        }

        SocialManager.getInstance().share(map)
        return true
    }
}
