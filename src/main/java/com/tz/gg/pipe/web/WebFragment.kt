/*
 * Hosts a WebView at an ARouter route. On activity creation it injects its fields through a
 * component injector, binds the activity-shared view model, wires an optional page listener picked
 * by a key, then loads the url. Back presses walk the WebView history first and leave the hosting
 * page once none is left. The WebView is stopped and destroyed along with the view.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.kt.ComponentExt
import com.dn.vi.app.base.helper.component.ComponentHub
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.pipe.databinding.WebFragmentBinding
import kotlinx.coroutines.launch

@Route(path = "/pipe/sense/web")
class WebFragment : BaseFragment<WebFragmentBinding>() {

    @JvmField
    var url: String = ""
    @JvmField
    var refererUrl: String = ""
    @JvmField
    var interruptKey: String? = e.b.a.a.a.a.a(byteArrayOf(), 0)
    @JvmField
    var shouldReload: Boolean = false
    @JvmField
    var sourceTag: String = ""
    @JvmField
    var subtitle: String = ""
    @JvmField
    var showToolbar: Boolean = false

    /**
     * The model is scoped to the activity, so every fragment of the same activity that asks for it
     * gets this one instance.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java) }

    private var interruptServer: WebViewInterruptServer? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = WebFragmentBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Nothing is set up when the injector component is not available
        val injector = ComponentExt.findComponent(ComponentHub.get(), e.b.a.a.a.a.a(byteArrayOf(), 80)) as WebComponent.Injector? ?: return
        injector.injectWebFragment(this)

        (ARouter.getInstance().build(e.b.a.a.a.b.a(byteArrayOf(), 13)).navigation() as? WebViewInterruptServer)?.apply { interruptServer = this }
        requireBinding().setViewModel(viewModel)
        // A null or empty key is replaced by a default key before the listener lookup.
        if (interruptKey.isNullOrEmpty()) {
            interruptKey = e.b.a.a.a.a.a(byteArrayOf(), 32)
        }
        val pageListener = interruptServer?.resolveCallback(interruptKey)
        // Order matters here. The view model configures the WebView with the listener before that
        // listener attaches to it and before the first loadUrl.
        viewModel.setupWebView(requireBinding().webView, refererUrl, pageListener, shouldReload)
        pageListener?.attachTo(requireActivity(), requireActivity(), requireBinding().webView)
        viewModel.setUrl(url)

        requireBinding().reloadButton.setOnClickListener { viewModel.reload(requireBinding().webView) }

        //加载页面
        requireBinding().webView.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any Exception from stopping or destroying the WebView is swallowed, so tearing down the
        // view still completes.
        try {
            requireBinding().webView.stopLoading()
            requireBinding().webView.destroy()
        } catch (e: Exception) {
            //WebView destroy exception
        }
    }


    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When goBack reports no history left, the callback disables itself so later back
            // presses reach other handlers. A BaseActivity host is then exited on its UI scope,
            // and any other host is left as is.
            if (!viewModel.goBack(requireBinding().webView)) {
                isEnabled = false
                Logger.debug(e.b.a.a.a.a.a(byteArrayOf(), 139))
                val currentActivity = activity
                if (currentActivity is BaseActivity) {
                    currentActivity.uiScope().launch {
                        currentActivity.exitPage()
                    }
                }
            }
        }
    }

    override fun onBack(savedInstanceState: Bundle?) {
        super.onBack(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher
        // drops it once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }
}
