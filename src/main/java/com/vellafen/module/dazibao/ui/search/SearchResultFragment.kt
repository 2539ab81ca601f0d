/*
 * Shows search results in a WebView. The search key comes from the route argument or from the
 * activity's shared SearchViewModel. Once the activity exists, the fragment injects route
 * arguments, sets up the WebView through the shared WebViewModel, and picks the key, with the
 * argument taking priority. It then loads the URL built from that key. The toolbar's back button
 * first tries the web history and then falls back to the activity, and the WebView is destroyed
 * along with the view.
 */
package com.vellafen.module.dazibao.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.app.BaseFragment
import com.vellafen.module.dazibao.databinding.FragmentSearchResultBinding
import com.tz.gg.pipe.web.WebViewModel

@Route(path = "/dazibao/search/result")
class SearchResultFragment : BaseFragment<FragmentSearchResultBinding>() {

    @JvmField
    @Autowired(name = "searchKey")
    var searchKey: String? = ""

    companion object {
        fun newInstance(key: String): SearchResultFragment {
            val args = Bundle()
            // Putting the key in the arguments, rather than in a field, lets it survive when the
            // fragment is recreated.
            args.putString(e.b.a.a.a.a.a(byteArrayOf(), 112), key)
            val fragment = SearchResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Shared with the hosting activity
    private val pipeModel: WebViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebViewModel::class.java)
    }

    private val searchModel: SearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchResultBinding {
        return FragmentSearchResultBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills @Autowired fields such as searchKey, so it has to run before searchKey is read
        // below.
        ARouter.getInstance().inject(this)
        getBinding().toolbar.title = e.b.a.a.a.b.a(byteArrayOf(), 149)
        pipeModel.setupWebView(getBinding().webView, "", null, false)
        // A non-empty searchKey always wins. For example, if searchKey is null or "" and the view
        // model holds a keyword, the keyword's string form is used. With neither, the key is "".
        var url = searchModel.searchKeyword.value?.toString() ?: ""
        if (!searchKey.isNullOrEmpty()) {
            url = searchKey.toString()
        }
        // setUrl gets the bare key, while the address actually loaded comes from buildUrl.
        pipeModel.setUrl(url)
        getBinding().btnRefresh.setOnClickListener { pipeModel.reload(getBinding().webView) }

        getBinding().webView.loadUrl(buildUrl(url))
    }

    override fun initView() {
        super.initView()
        getBinding().toolbar.setNavigationOnClickListener {
            // When goBack returns false, the activity's navigateBack runs. In SearchActivity, that
            // may restore the current fragment instead of leaving.
            if (!pipeModel.goBack(getBinding().webView)) {
                (activity as? BaseActivity)?.navigateBack()
            }
        }
    }

    // An empty key falls back to the default page
    fun buildUrl(key: String): String {
        if (key.isEmpty()) {
            return e.b.a.a.a.a.a(byteArrayOf(), 59)
        }
        // Any non-empty key is appended to a fixed prefix exactly as given.
        return "${e.b.a.a.a.a.a(byteArrayOf(), 204)}$key"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops and destroys the WebView when the view goes away, and ignores any exception thrown
        // during this teardown.
        try {
            getBinding().webView.stopLoading()
            getBinding().webView.destroy()
        } catch (e: Exception) {
        }
    }
}
