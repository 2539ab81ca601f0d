/*
 * Hosts a news tab that waits on SdkInitializer. It shows the login container and starts
 * initialization unless initLiveData already holds true, then observes that value. A true value
 * hides the container and adds the widget fragment that NewsTabFactory builds for the stored
 * tabIndex into news_container. A false value starts initialization again. newInstance creates the
 * fragment with its arguments bundle already set.
 */
package com.vellafen.apiimpl.news.tabs

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.vellafen.api.base.binding.BaseBindingFragment
import com.vellafen.api.storage.FragmentNavigator
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.databinding.NewsFragmentBinding
import com.vellafen.apiimpl.news.ui.SdkInitializer

class NewsFragment : BaseBindingFragment<NewsFragmentBinding, NewsTabFactory>() {
    
    // Tab索引，用于标识不同的新闻标签页
    private var tabIndex = 0
    
    override val layoutId = R.layout.news_fragment
    
    override fun createViewModel(): NewsTabFactory {
        return ViewModelProvider(this).get(NewsTabFactory::class.java)
    }
    
    override fun loadData() {
        // 初始化参数
        tabIndex = arguments?.getInt(e.b.a.a.a.b.a(byteArrayOf(), 75), tabIndex) ?: tabIndex
        arguments?.getString(e.b.a.a.a.a.a(byteArrayOf(), 128), "")
        
        // 保证SDK初始化
        binding.newsLoginContainer.isVisible = true
        val state = SdkInitializer.initLiveData.value
        // A null value, meaning nothing has been posted yet, counts as not initialized, just as
        // false does.
        if (state != true) {
            SdkInitializer.init(requireContext())
        }
    }
    
    override fun setupViews() {
        // 监听SDK状态
        SdkInitializer.initLiveData.observe(viewLifecycleOwner) {
            handleLoginState(it)
        }
    }
    
    override fun observeData() {
        // 无需观察数据
    }
    
    private fun handleLoginState(isLoggedIn: Boolean) {
        // Every false emission while the view is alive leads to a new init call.
        if (isLoggedIn) {
            showNewsTab()
        } else {
            // 尝试重新初始化
            SdkInitializer.init(requireContext())
        }
    }
    
    private fun showNewsTab() {
        binding.newsLoginContainer.isVisible = false
        // createFragment picks the single-tab or multi-tab widget from tabIndex, and adding it
        // through childFragmentManager ties its lifetime to this fragment.
        val fragment = viewModel.createFragment(tabIndex)
        FragmentNavigator.addFragment(childFragmentManager, fragment, R.id.news_container)
    }
    
    companion object {
        init {
            e.b.a.a.a.a.a(byteArrayOf(), 136)
            e.b.a.a.a.b.a(byteArrayOf(), 230)
            e.b.a.a.a.b.a(byteArrayOf(), 233)
        }
        
        /**
         * 工厂方法，用于根据传入的参数创建一个新的 NewsFragment 实例。
         * 此方法接收两个参数：tabIndex 和 channel，这两个参数决定了新闻片段的内容和行为。
         *
         * @param tabIndex 标识新闻片段索引的整数值。
         * @param channel 指定新闻片段所属的频道的字符串值。
         * @return 返回一个新的 NewsFragment 实例，配置了传递的参数。
         */
        fun newInstance(tabIndex: Int, channel: String): NewsFragment {
            // 创建一个 Bundle，用于传递参数到 NewsFragment。
            val args = Bundle().apply {
                putInt(e.b.a.a.a.b.a(byteArrayOf(), 165), tabIndex) // 传递标签索引
                putString(e.b.a.a.a.a.a(byteArrayOf(), 121), channel) // 传递频道信息
            }
            // 返回一个设置了参数的 NewsFragment 实例。
            return NewsFragment().apply {
                arguments = args
            }
        }
    }
}
