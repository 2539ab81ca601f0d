/*
 * Shows a tabbed pager of photo-grid pages whose tabs come from the shared view model's type
 * names, with a banner shown while the network is down. Listeners set up with the view gate the
 * first load and each debounced button tap on a network check. An observer on typeNames rebuilds
 * the parallel titles and fragments lists and refreshes the pager. The adapter built in
 * setupViewPager reads those two lists directly, so they must stay the same length. Tab selections
 * are logged and reported, and onResume rechecks the network.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.util.NetworkUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.viewmodel.ChangeBgMainViewModel
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.molule_change_background.databinding.FragmentBgMainBinding
import com.vellafen.openlib.click.setDebouncedClick
import com.tz.gg.appproxy.EventDispatcher
import app.strings.StringDecoderA
import app.strings.StringDecoderB

@Route(path = "/change/background/bg")
class BgMainFragment : BaseFragment<FragmentBgMainBinding>() {

    /**
     * The view model is scoped to the host activity, so fragments of that activity that fetch it
     * the same way share its data.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }

    private val fragments by lazy {
        mutableListOf<PhotoGridFragment>()
    }

    private val titles by lazy {
        mutableListOf<String>()
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initViews() {
        setupViewPager()
    }

    /**
     * Loading starts only when the network check reports a connection; offline, nothing is
     * requested until the button is tapped again while connected.
     */
    private fun setupListeners() {
        // 初始化时检查网络
        if (updateBanner()) {
            viewModel.loadData()
        }

        // 设置按钮点击事件
        binding.includeButton.button.setDebouncedClick {
            if (updateBanner()) {
                viewModel.loadData()
            }
        }

        // 添加Observer，当typeNames改变时更新UI
        viewModel.typeNames.observe(viewLifecycleOwner, Observer { typeNames ->
            updatePages(typeNames)
        })
    }


    /**
     * Returns the connectivity result so callers can gate loading; offline it also shows the
     * banner and a short toast, while online it hides the banner.
     */
    private fun updateBanner(): Boolean {
        val isNetworkAvailable = NetworkUtil.isNetworkAvailable(requireContext())
        if (isNetworkAvailable) {
            binding.bannerLayout.visibility = View.GONE
        } else {
            binding.bannerLayout.visibility = View.VISIBLE
            Toast.makeText(AppContextHolder.getContext(), StringDecoderA.decode(byteArrayOf(), 130), Toast.LENGTH_SHORT).show()
        }
        return isNetworkAvailable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = StringDecoderB.decode(byteArrayOf(), 246)
    }


    /**
     * Both lists are rebuilt in step, one fragment per type name in the same order, so index i in
     * titles matches index i in fragments; an empty list leaves the pager with zero pages, and a
     * null adapter means nothing refreshes.
     */
    private fun updatePages(typeNames: List<String>) {
        fragments.clear()
        titles.clear()
        typeNames.forEach { title ->
            titles.add(title)
            fragments.add(PhotoGridFragment.newInstance(StringDecoderA.decode(byteArrayOf(), 118), title))
        }
        binding.viewPager.adapter?.notifyDataSetChanged()

    }

    private fun setupViewPager() {
        // The adapter keeps no copies: its count follows titles and createFragment indexes
        // fragments at the same position, so both lists must match in size.
        val adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

         // Keeps two pages on each side of the current one alive.
         binding.viewPager.offscreenPageLimit = 2

        //禁用重建恢复机制
        binding.viewPager.setSaveEnabled(false)

        binding.viewPager.adapter = adapter

        // Each tab is labelled from titles at its position; the first true flag makes the mediator
        // rebuild the tabs when the adapter's data changes, so tabs follow updatePages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true)
        { tab, position ->
            tab.text = titles[position]
        }.attach()

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Each selection writes a log line with the tab's position and text, then
                    // reports a tab change, and, for a non-null tab, sends an event carrying its
                    // text.
                    ConfigAccessor.instance.config.log("${StringDecoderA.decode(byteArrayOf(), 87)}${tab?.position}${StringDecoderA.decode(byteArrayOf(), 123)}${tab?.text}")
                    EventReporter.instance.reportTabChange()
                    //将tab类别上报
                    tab?.let {
                        EventDispatcher.logEvent(StringDecoderA.decode(byteArrayOf(), 101), mapOf(StringDecoderA.decode(byteArrayOf(), 35) to it.text.toString()))
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on return so the banner matches current connectivity; no data is reloaded here.
        updateBanner()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBgMainBinding {
        return FragmentBgMainBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Listeners are set after the base class creates the view, because they use binding and
        // viewLifecycleOwner.
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // 初始化监听器
        setupListeners()
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
