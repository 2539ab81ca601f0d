/*
 * Turns a tab key into a Fragment wrapped in ApiResult and passes it to a callback. One specific
 * key skips tab lookup and is served synchronously through FragmentProxy. Any other key is looked
 * up with NewTabHelper, and its deferred fragment is awaited in a coroutine on the activity's
 * lifecycleScope.
 */
package com.vellafen.openlib.ui.container.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.vellafen.api.model.ApiResult
import com.vellafen.api.model.Callback
import com.vellafen.api.analytics.FragmentProxy
import com.tz.gg.kits.newtab.NewTabHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class ContainerViewModel : ViewModel() {

    companion object {
        init {
            e.b.a.a.a.b.a(byteArrayOf(), 56)
        }
    }

    /**
     * 请求标签
     */
    fun loadData(
        activity: FragmentActivity,
        tabKey: String,
        callback: Callback<ApiResult<Fragment>>,
    ) {
        // This key returns early, so that tab never goes through NewTabHelper.
        if (tabKey == e.b.a.a.a.b.a(byteArrayOf(), 208)) {
            loadCachedTab(activity, tabKey, callback)
            return
        }
        // The coroutine is tied to the activity lifecycle rather than viewModelScope. If the
        // activity is destroyed first, the callback never fires.
        activity.lifecycleScope.launch {
            val result = loadDataSync(activity, tabKey)
            callback.accept(result)
        }
    }

    private fun loadCachedTab(
        activity: FragmentActivity,
        tabKey: String,
        callback: Callback<ApiResult<Fragment>>,
    ) {
        // The callback runs before loadData returns, and the passed tabKey is not used here.
        FragmentProxy.instance.createFragment(0, e.b.a.a.a.a.a(byteArrayOf(), 109))?.let {
            callback.accept(ApiResult.success(it))
        } ?: callback.accept(
            ApiResult.create(msg = e.b.a.a.a.b.a(byteArrayOf(), 104))
        )
    }


    internal suspend fun loadDataSync(
        activity: FragmentActivity,
        tabKey: String,
    ): ApiResult<Fragment> {
        // An unknown tab key yields an error result without creating anything.
        val tabInfo = NewTabHelper.findTabByType(tabKey)
            ?: return ApiResult.create(msg = e.b.a.a.a.b.a(byteArrayOf(), 156))
        val deferFragment = NewTabHelper.createTabFragment(activity, tabInfo)
        // If await throws, the exception is printed and getOrElse maps it to an error result. A
        // null fragment from a successful await maps to a separate error result.
        return kotlin.runCatching { deferFragment.await() }

            //需要合理吞掉异常
            .onFailure { error -> error.printStackTrace() }
            .map { fragment ->
                fragment?.let {
                    ApiResult.success(it)
                } ?: ApiResult.create(msg = e.b.a.a.a.b.a(byteArrayOf(), 59))
            }
            //合理吞异常
            .getOrElse {
                ApiResult.create(msg = e.b.a.a.a.b.a(byteArrayOf(), 239))
            } ?: ApiResult.create(msg = e.b.a.a.a.a.a(byteArrayOf(), 254))
    }
}
