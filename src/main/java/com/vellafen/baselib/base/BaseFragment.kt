/*
 * Adds a lazily built loading dialog with show and hide helpers, runs initLayout before initViews,
 * and runs visibilityTask each time the hidden state changes.
 */
package com.vellafen.baselib.base

import com.dn.vi.app.base.app.ViFragment
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class BaseFragment : ViFragment() {

    /**
     * requireContext throws if the fragment is detached, so the first call to showLoading or
     * hideLoading must happen while it is attached.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Repeated calls only update the message and never stack dialogs.
     */
    fun showLoading(message: String?) {
        loadingDialog.setMessage(message)
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    override fun onInitData() {

    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibilityTask().run()
    }

    override fun onInitView() {
        initLayout()
        initViews()
    }


    protected abstract fun initLayout()


    protected abstract fun initViews()

    /**
     * Even this call builds the dialog if showLoading was never called.
     */
    fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }




}
