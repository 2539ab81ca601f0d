/*
 * Container variant with its own layout: initView inflates it through data binding and wires the
 * toolbar's navigation button to back, and both title setters mirror the title onto that toolbar.
 */
package com.vellafen.openlib.ui.container

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.openlib.R
import com.vellafen.openlib.databinding.ActivityContainerTitleBinding
import com.vellafen.openlib.system.WindowStyler

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : ContainerActivity() {

    private lateinit var binding: ActivityContainerTitleBinding

    override fun initView(savedInstance: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_container_title)
        WindowStyler.setFullScreen(window)
        binding.titleBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.titleBar.toolbar.title = title
    }

    /**
     * Fragments go into the binding's container view; binding is lateinit, so reading this before
     * initView runs throws UninitializedPropertyAccessException.
     */
    override val containerId: Int
        get() {
            return binding.container.id
        }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.titleBar.toolbar.setTitle(titleId)
    }
}
