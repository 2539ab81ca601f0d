/*
 * Runs the app's start-up consent dialogs, an optional wallpaper screen and runtime permission
 * requests, and reports each outcome through a Callback<Boolean>. The start-up flow moves between
 * showPrimaryDialog, showSecondaryDialog and showWithLimit, which share the object-wide
 * requestCount to cap how often the pair of dialogs repeats. The permission flow splits a marker
 * entry out of the requested list, requests it separately first, then hands the remaining
 * permissions to the private requestPermissions overload, which records the outcome in KvStore.
 */
package com.vellafen.openlib.click

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KvStore
import com.vellafen.api.model.Callback
import com.vellafen.openlib.storage.AppPrefs
import com.vellafen.openlib.ui.policy.PolicyDialog
import com.vellafen.openlib.ui.policy.PrivacyDialog
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.EventDispatcher
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.DomainListBean
import com.tz.gg.pipe.core.PipeRouter
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

object PermissionHelper {

    /**
     * Counts declined rounds of the two dialogs. It is shared by every caller and reset only in
     * requestStartupPermissions.
     */
    private var requestCount = 0

    val logger get() = Logger.create(e.b.a.a.a.a.a(byteArrayOf(), 247))

    init {
        // Result is not used.
        e.b.a.a.a.a.a(byteArrayOf(), 203)
    }

    private fun isPermissionRequestPending(): Boolean {
        val s = AppProxy.sdkKey
        return s.contains(e.b.a.a.a.a.a(byteArrayOf(), 170), false)
    }

    /**
     * A positive button ends the flow with true. Any other result moves on to the secondary dialog
     * instead of failing.
     */
    private fun showPrimaryDialog(activity: FragmentActivity, callback: Callback<Boolean>) {
        PolicyDialog.newInstance().showForResult(
            activity.supportFragmentManager,
            e.b.a.a.a.a.a(byteArrayOf(), 83)
        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy { result ->
            if (result == DialogInterface.BUTTON_POSITIVE) {
                callback.accept(true)
            } else {
                showSecondaryDialog(activity, callback)
            }
        }
    }

    /**
     * Declining here counts as one full round. For example, declining twice per round makes
     * requestCount 1, then 2, and the second time showWithLimit returns false.
     */
    private fun showSecondaryDialog(activity: FragmentActivity, callback: Callback<Boolean>) {
        PrivacyDialog.newInstance().showForResult(
            activity.supportFragmentManager,
            e.b.a.a.a.b.a(byteArrayOf(), 230)
        ).observeOn(AndroidSchedulers.mainThread()).subscribeBy { result -> // 取消 -> 统计次数
            if (result == DialogInterface.BUTTON_POSITIVE) {
                callback.accept(true)
            } else {
                requestCount++
                showWithLimit(activity, callback)
            }
        }
    }

    /**
     * Reached only after a secondary-dialog decline, so the user sees at most two rounds, or four
     * dialogs, before getting false.
     */
    private fun showWithLimit(activity: FragmentActivity, callback: Callback<Boolean>) {
        if (requestCount >= 2) {
            // 超过最大请求次数
            callback.accept(false)
            return
        }
        showPrimaryDialog(activity, callback)
    }

    fun requestStartupPermissions(activity: FragmentActivity, callback: Callback<Boolean>) {
        // Reset so a new start-up request gets its own two rounds, whatever earlier calls left
        // behind.
        requestCount = 0

        val isPending = isPermissionRequestPending()
        if (!isPending) {
            callback.accept(true)
            return
        }

        val timestamp = AppPrefs.getInstance().startupTimestamp
        // Any stored timestamp above 1000, for example 1001, skips the dialogs and passes true. A
        // value of 0 goes on to the dialogs.
        if (timestamp > 1000) {
            logger.log(e.b.a.a.a.b.a(byteArrayOf(), 16))
            callback.accept(true)
            return
        }

        showPrimaryDialog(activity, callback)
    }


    /**
     * Every path that finishes passes true. The wallpaper fragment is shown only when a delegate
     * exists, slotOne is empty or equals the expected value, the domain config is enabled and the
     * stored wallpaper timestamp is zero or less.
     */
    fun requestWallpaperPermissions(activity: FragmentActivity, callback: Callback<Boolean>) {
        if (PipeRouter.findDelegate() != null) {
            val config = OnlineConfig.getCurrentConfig()
            val slotOne = config?.globalCfg?.slotOne
            logger.log(e.b.a.a.a.b.a(byteArrayOf(), 123) + slotOne)
            val enabled = if (slotOne.isNullOrEmpty()) {
                logger.log(e.b.a.a.a.a.a(byteArrayOf(), 117))
                true
            } else {
                slotOne == e.b.a.a.a.b.a(byteArrayOf(), 206)
            }
            if (!enabled) {
                logger.log(e.b.a.a.a.b.a(byteArrayOf(), 29))
            } else {
                val domainConfig: DomainListBean = DomainListBean()
                val domainEnabled = domainConfig.isEnabled
                logger.log(e.b.a.a.a.a.a(byteArrayOf(), 216) + domainEnabled)

                if (!domainEnabled) {
                    logger.log(e.b.a.a.a.b.a(byteArrayOf(), 162))
                } else {
                    val l = AppPrefs.getInstance().wallpaperTimestamp
                    logger.log(e.b.a.a.a.b.a(byteArrayOf(), 188) + l)

                    // Returning here matters because otherwise the callback would fire at the end
                    // of the method before the fragment gives its result.
                    if (l <= 0) {
                        val wallPaperFragment = WallPaperFragment()
                        wallPaperFragment.showForResult(
                            activity.supportFragmentManager, e.b.a.a.a.a.a(byteArrayOf(), 186)
                        ).subscribeBy {
                            callback.accept(true)
                        }
                        return
                    }

                    logger.log(e.b.a.a.a.a.a(byteArrayOf(), 29))
                }
            }
        }
        callback.accept(true)
    }

    /**
     * Only the marker branch and the no-marker branch call startupCallback. The early returns for
     * an empty list or a stored flag call permissionCallback alone.
     */
    fun requestPermissions(
        activity: FragmentActivity, permissions: Array<String>,
        startupCallback: Callback<Boolean>,
        permissionCallback: Callback<Boolean>
    ) {
        logger.log(e.b.a.a.a.a.a(byteArrayOf(), 149))

        if (permissions.isEmpty()) {
            permissionCallback.accept(true)
            return
        }

        if (AppProxy.isStarted && KvStore.getBoolean(e.b.a.a.a.b.a(byteArrayOf(), 11), false)) {
            EventDispatcher.track(e.b.a.a.a.b.a(byteArrayOf(), 146))
            permissionCallback.accept(true)
            return
        }

        val rxPermissions = RxPermissions(activity)
        val filterList = ArrayList<String>()

        // The marker entry is not requested itself; it triggers a separate request first.
        var hasMarker = false
        // For example, [marker, CAMERA] gives hasMarker true and filtered [CAMERA]. The marker is
        // never part of the main request.
        for (permission in permissions) {
            val isMarker = (permission == e.b.a.a.a.a.a(byteArrayOf(), 33))
            if (isMarker) hasMarker = true
            if (!isMarker) filterList.add(permission)
        }
        val filtered = filterList.toTypedArray()

        EventDispatcher.track(e.b.a.a.a.a.a(byteArrayOf(), 78))
        // startupCallback gets true whether the separate request emits or fails, and then the
        // remaining permissions are requested either way.
        if (hasMarker) {
            rxPermissions.request(e.b.a.a.a.b.a(byteArrayOf(), 135))
                .doOnNext {
                    startupCallback.accept(true)
                    requestPermissions(rxPermissions, filtered, permissionCallback)
                }
                .doOnError {
                    startupCallback.accept(true)
                    requestPermissions(rxPermissions, filtered, permissionCallback)
                }
                .subscribe()
        } else {
            // Without a marker, startupCallback gets false before the list is requested.
            startupCallback.accept(false)
            requestPermissions(rxPermissions, filtered, permissionCallback)
        }
    }

    private fun requestPermissions(
        rxPermissions: RxPermissions,
        permissions: Array<String>,
        callback: Callback<Boolean>
    ) {
        // An empty list, for example when only the marker was passed, counts as success without
        // asking the system.
        if (permissions.isEmpty()) {
            EventDispatcher.track(e.b.a.a.a.a.a(byteArrayOf(), 252))
            KvStore.putBoolean(e.b.a.a.a.a.a(byteArrayOf(), 75), true)
            callback.accept(true)
            return
        }

        val observable = rxPermissions.request(*permissions)
        // RxPermissions emits one combined result for the batch, and that result is true only if
        // every permission was granted. onNext stores true under its key even when granted is
        // false, while onError stores false and reports false.
        observable.subscribeBy(
            onError = {
                EventDispatcher.track(e.b.a.a.a.b.a(byteArrayOf(), 173))
                KvStore.putBoolean(e.b.a.a.a.a.a(byteArrayOf(), 104), false)
                callback.accept(false)
            },
            onNext = { granted ->
                EventDispatcher.track(e.b.a.a.a.b.a(byteArrayOf(), 52))
                KvStore.putBoolean(e.b.a.a.a.b.a(byteArrayOf(), 159), true)
                callback.accept(granted)
            }
        )
    }
}
