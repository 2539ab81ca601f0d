/*
 * Supplies a search screen with hot search keywords and hands submitted queries to it.
 * loadHotwords runs fetchHotwords on the IO dispatcher, which reads a key-value cache and may call
 * the search API. It posts the trimmed list into hotwordsSource, and hotwords derives the single
 * keyword the screen shows from it. submitSearch publishes the query through searchKeyword and,
 * for a SearchActivity host, opens the result fragment.
 */
package com.vellafen.module.dazibao.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.dn.vi.app.base.app.AppHost
import com.dn.vi.app.base.arch.viewmodel.BaseViewModel
import com.dn.vi.app.base.data.Resource
import com.dn.vi.app.base.state.ResourceLiveData
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KvStore
import com.vellafen.module.dazibao.settings.EventReporter
import com.vellafen.module.dazibao.ui.search.data.HotWord
import com.vellafen.module.dazibao.ui.search.data.SearchApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import lib.json.util.JsonUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : BaseViewModel() {

    companion object

    val hotwordsSource = ResourceLiveData<List<SearchKeyword>>()

    /**
     * Reduces the list resource to its first keyword: Success([a, b]) gives Success(a), loading
     * gives an empty SearchKeyword, and a null value, a failure or an empty successful list all
     * give Error with an empty keyword.
     */
    val hotwords = Transformations.map(hotwordsSource) {
        it ?: return@map Resource.Error("", SearchKeyword())

        if (it.isSuccess() && !it.data().isNullOrEmpty()) {
            return@map Resource.Success(it.data()!!.first())
        }

        if (it.isLoading()) {
            return@map Resource.Loading(SearchKeyword())
        }

        return@map Resource.Error("", SearchKeyword())
    }

    val searchKeyword = MutableLiveData<CharSequence>()

    val errorHandler
        get() = Logger.tag(app.strings.StringDecoderA.decryptString(byteArrayOf(48, -118, -10, -51, 29, -33, 71, -11, 60, -107, -17, -25, 106, -114, 22, -76, 52, -78, -74, -30, 36, -33, 76, -25, 103, -105, -1, -120, 88, -117, 5, 1, 93, -94, -119, -113, 48, -91, 5, 44, 87, -16, 24, -7, 67, -122, 5, 33, 119, -107, -2, -100, 48, -109, -1, -76, 108, -121, 10, -110, 63, -54, 4, -13, 17, -99, 18, -20, 83, -119, 18, -26, 50, -94, 8, -77, 99, -116, 10, -108, 46, -50, 5, -127, 49, -81, 24, -23, 112, -54, 10, -86, 33, -38, 18, -16, 112, -121, 6, -108, 122), 236))

    // Cached hot words are used while younger than one hour; on a failed or empty fetch the cache is the fallback.
    private suspend fun fetchHotwords(): List<SearchKeyword> {
        val key = app.strings.StringDecoderA.decryptString(byteArrayOf(-35, -65, 0, -3, 69, 108, -20, 6, 27, 101, -97, -43, 58, -5, -25, 23, -28, -128, 53, -78, 63, 109, 29, 107, -64, -65, -68, -41, -89, -29, -47, -12, -13, -62, 42, -54, -117, -109), 216)
        val cache = KvStore.getStore().get(key)
        var needReload = true
        var cacheData: List<HotWord>? = null
        if (cache != null) {
            // abs makes a timestamp that lies in the future count as stale too. For example, a
            // cache written 90 minutes ago is 5,400,000 ms old, which is over the 3,600,000 ms
            // limit, so the API is called.
            needReload = abs(System.currentTimeMillis() - cache.timestamp) > TimeUnit.HOURS.toMillis(1)
            // The cache is parsed even when stale, so it can serve as the fallback after a failed
            // or empty fetch.
            cacheData = JsonUtils.parseList(cache.value, HotWord::class.java)
        }
        if (!needReload) {
            return cacheData?.map { SearchKeyword(it.keyword) } ?: emptyList()
        }
        try {
            val apiResponse = SearchApiProvider.getSearchApi().fetchHotSearch().await()
            val hotwords = apiResponse.result?.topWords
            if (hotwords == null || hotwords.isEmpty()) {
                errorHandler.info(app.strings.StringDecoderB.decryptString(byteArrayOf(92, 107, -24, -15, 17, -65, 22, 69, -60, -104, -31, -33, 45, 8, 56, -2, -102, 9, -65, -91, 90, -54, 92, 27, 57, -18, -93, 5, -29, -52, -96, -18, -2, 94, 75, -34, -43), 117))
            } else {
                // The cache write is launched separately in viewModelScope, so the fresh list is
                // returned without waiting for it.
                viewModelScope.launch {
                    KvStore
                        .getStore()
                        .put(key, JsonUtils.serializer().toJson(hotwords))
                }
                return hotwords.map { SearchKeyword(it.keyword) }
            }
        } catch (e: Exception) {
            errorHandler.error(e, app.strings.StringDecoderA.decryptString(byteArrayOf(64, 24, -121, 45, -110, -93, 80, 2, 85, 70, -7, -68, -28, 82, -60, -115, 0, 2, -86, -30, 36, -80, 118, 78, 88, -38, 91, -117, 3, 64, 89, -113, 26, 77, -106, -107, 77, -16, -5, -3, 0, -6, 49, -10, 58, -121), 139))
        }
        return cacheData?.map { SearchKeyword(it.keyword) } ?: emptyList()
    }

    fun loadHotwords() {
        viewModelScope.launch {
            try {
                // At most 10 keywords reach the UI. An exception thrown here is caught below, and
                // fetch errors inside fetchHotwords never reach it.
                val list = withContext(Dispatchers.IO) { fetchHotwords().take(10) }
                hotwordsSource.value = Resource.Success(list)
            } catch (e: Exception) {
                // A failure does not replace a list that already loaded successfully. It only sets
                // Error, with an empty list, when no success is showing.
                if (hotwordsSource.value?.isSuccess() != true) {
                    hotwordsSource.value = Resource.Error(
                        app.strings.StringDecoderA.decryptString(byteArrayOf(-51, 119, -11, -113, -16, 48, 71, -101, -45, -56, -107, 30, 9, -56), 164),
                        mutableListOf()
                    )
                }
            }
        }
    }

    /**
     * This returns as soon as the load is launched, not when it finishes, so callers must observe
     * hotwordsSource for the result.
     */
    suspend fun reloadHotwords() {
        loadHotwords()
    }

    fun submitSearch(s: String, host: AppHost) {
        // The keyword is published for every host. Reporting and navigation happen only for a
        // SearchActivity, and an empty query is reported as a fixed fallback value instead.
        searchKeyword.value = s
        if (host is SearchActivity) {
            EventReporter.reportValue(s.takeIf { it.isNotEmpty() } ?: app.strings.StringDecoderA.decryptString(byteArrayOf(90, -94, 22, 126, -9, -100, -99, 40), 8))
            host.replaceFragment(SearchResultFragment.newInstance(s))
        }
    }
}
