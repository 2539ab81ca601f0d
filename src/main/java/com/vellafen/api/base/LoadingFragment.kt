/*
 * Fragment base that runs loadData, observeData and setupViews once, at the first onResume after
 * each view creation. It also dismisses a lazily built loading dialog whenever the view is
 * destroyed.
 */
package com.vellafen.api.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.loading.LoadingDialog
import androidx.fragment.app.Fragment

/**
 * Loading Fragment基类
 */
abstract class LoadingFragment : Fragment() {

    private val loadingDialog by lazy { LoadingDialog(requireContext()) }
    /**
     * This flag is set in onViewCreated and cleared in the next onResume, so resuming again with
     * the same view skips the three hooks.
     */
    private var pendingRefresh = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingRefresh = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            loadData()
            observeData()
            setupViews()
        }
    }

    /**
     * 关闭加载中
     */
    fun dismissLoading() {
        // Reading isShowing builds the lazy dialog through requireContext, so this call needs the
        // fragment to be attached.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * 具体加载逻辑
     */
    protected abstract fun loadData()

    protected abstract fun observeData()

    protected abstract fun setupViews()
}
