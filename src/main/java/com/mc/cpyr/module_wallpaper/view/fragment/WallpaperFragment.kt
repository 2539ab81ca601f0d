/*
 * Shows wallpapers as tabbed pages: a ViewPager2 with one WallpaperListFragment per type string,
 * and a TabLayout kept in step with it. observeViewModel links two LiveData streams. Each
 * wallpapersLiveData value is passed to viewModel.loadTypes, and each typesLiveData list rebuilds
 * the pager, the tabs and the tab listeners. On every resume, the fragment subscribes to uiStates
 * to show or hide the loading views, then checks the network to choose between the error layout
 * and the tabs and pager. Tapping the error layout calls loadWallpapers, which starts the chain
 * again.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.util.NetworkUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.EmptyState
import com.mc.cpyr.lib_common.base.ErrorState
import com.mc.cpyr.lib_common.base.LoadingState
import com.mc.cpyr.module_wallpaper.ResourceIds
import com.mc.cpyr.module_wallpaper.TabIds
import com.mc.cpyr.module_wallpaper.WallpaperIds
import com.mc.cpyr.module_wallpaper.databinding.FragmentWallpaperBinding
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperViewModel
import com.vellafen.openlib.click.setDebouncedClick
import com.tz.gg.appproxy.EventDispatcher
import app.strings.StringDecoderA
import app.strings.StringDecoderB

@Route(path = "/wallpaper/main")
class WallpaperFragment : BaseFragment<FragmentWallpaperBinding>() {


    /**
     * The ViewModel is taken from the host activity, so it outlives this fragment's view. Other
     * fragments of the same activity that ask for this class get the same instance.
     * NewInstanceFactory can only build it through a no-argument constructor.
     */
    private val viewModel: WallpaperViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[WallpaperViewModel::class.java]
    }


    /**
     * Holds the page fragments built for the latest types list. It is emptied on every rebuild and
     * whenever the network check fails.
     */
    val pages by lazy { mutableListOf<WallpaperListFragment>() }


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onItemSelected(item: String) {

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWallpaperBinding = FragmentWallpaperBinding.inflate(inflater, container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        ConfigAccessor.instance.log(StringDecoderA.decryptString(byteArrayOf(), 49))
        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again each time onCreateView builds a new view.
        observeViewModel()
        return onCreateView

    }

    override fun onResume() {
        super.onResume()

        // uiStates is observed with the fragment as owner, not its view. Removing the observers
        // first keeps onResume, which runs on every return to the foreground, from stacking
        // duplicate observers.
        viewModel.uiStates().removeObservers(this)
        // Only these three state types change the loading views. Any other state leaves them as
        // they are.
        viewModel.uiStates().observe(this) { state ->
            when (state) {
                is LoadingState -> {
                    ConfigAccessor.instance
                        .log(StringDecoderB.decryptString(byteArrayOf(), 111))
                    showLoading()
                }

                is ErrorState -> {
                    ConfigAccessor.instance
                        .log(StringDecoderA.decryptString(byteArrayOf(), 97))
                    hideLoading()
                }

                is EmptyState -> {
                    ConfigAccessor.instance
                        .log(StringDecoderA.decryptString(byteArrayOf(), 31))
                    hideLoading()
                }
            }
        }

        // The result is ignored here; the call only switches which views are visible.
        updateNetworkState()
        ConfigAccessor.instance
            .log(StringDecoderB.decryptString(byteArrayOf(), 90))

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViews() {
        EventReporter.reportPageShown()
        // A new wallpapers value then passes through observeViewModel and rebuilds the pager.
        setDebouncedClick(binding.errorLayout) {
            viewModel.loadWallpapers()
        }
    }

    /**
     * isAdded is checked first, and the || stops at it, so requireContext is never reached on a
     * detached fragment. Returns false after showing the error layout and a toast, and true after
     * revealing the tabs and pager.
     */
    private fun updateNetworkState(): Boolean {
        if (!isAdded || !NetworkUtils.isNetworkAvailable(requireContext())) {
            hideLoading()

            binding.errorLayout.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            pages.clear()
            Toast.makeText(
                AppContextHolder.getContext(),
                StringDecoderA.decryptString(byteArrayOf(), 78),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        binding.errorLayout.visibility = View.GONE
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        return true
    }


    /**
     * Runs once for each typesLiveData value. For example, a list of three type strings gives
     * three pages and three tabs titled with those strings in the same order.
     */
    private fun setupPagerFromList(types: List<String>) {
        pages.clear()
        types.forEach {
            pages.add(
                WallpaperListFragment.newInstance(
                    StringDecoderA.decryptString(byteArrayOf(), 46),
                    it
                )
            )
        }
        // The adapter copies pages into fragments, so a later clear of pages does not change what
        // it returns. Its count comes from types.size, which matches the length of that copy.
        val adapter = object : FragmentStateAdapter(this) {
            private val fragments = pages.toList()
            override fun getItemCount(): Int = types.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // One neighbouring page on each side is kept alive. Turning off state saving stops the
        // pager from restoring fragments from an earlier list.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setSaveEnabled(false)
        binding.viewPager.adapter = adapter


        // The two true arguments turn on auto-refresh when the adapter's data changes and smooth
        // scrolling when a tab is tapped.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, pos ->
            tab.text = types[pos]
        }.attach()

        // On selection, the tab's position and text are logged, the event is reported and
        // dispatched with the tab text, and the tab is restyled.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                ConfigAccessor.instance.log(
                    StringDecoderB.decryptString(byteArrayOf(), 184) + "${tab?.position}" +
                            StringDecoderA.decryptString(byteArrayOf(), 68) + tab?.text.toString()
                )


                EventReporter.reportTabSelected()
                tab?.let {
                    EventDispatcher.logEvent(
                        StringDecoderA.decryptString(byteArrayOf(), 99),
                        mapOf(StringDecoderA.decryptString(byteArrayOf(), 128) to it.text.toString())
                    )
                }
                styleTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // apply initial style
        styleTab(binding.tabLayout.getTabAt(0), true)
    }

    /**
     * A null tab leaves nothing to style. On first use, the tab gets the custom layout, and its
     * title mirrors the tab text at 20dp. A selected tab is bold in secondResId's colour;
     * otherwise the weight is normal and the colour comes from firstResId. A null context makes
     * the !! throw, so the fragment must be attached when this runs.
     */
    private fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
        if (tab?.customView == null) {
            tab?.setCustomView(WallpaperIds.tabLayoutId)
        }
        val title = tab?.customView?.findViewById<TextView>(TabIds.tabTitle)

        if (selected) {
            title?.apply {
                text = tab?.text.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                // highlight color
                setTextColor(this@WallpaperFragment.context?.resources?.getColor(ResourceIds.secondResId)!!)
                typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            title?.apply {
                text = tab?.text.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                typeface = Typeface.DEFAULT
                setTextColor(this@WallpaperFragment.context?.resources?.getColor(ResourceIds.firstResId)!!)
            }
        }
    }


    private fun observeViewModel() {
        viewModel.wallpapersLiveData.observe(viewLifecycleOwner) { wallpapers ->
            viewModel.loadTypes(wallpapers)
        }
        viewModel.typesLiveData.observe(viewLifecycleOwner) { types ->
            ConfigAccessor.instance.log(
                StringDecoderA.decryptString(
                    byteArrayOf(),
                    11
                )
            )
            setupPagerFromList(types)
        }
    }

    /**
     * The progress bar and the loading text are always hidden together.
     */
    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.loadingText.visibility = View.GONE
    }

    /**
     * Shows the same two views that hideLoading hides.
     */
    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.loadingText.visibility = View.VISIBLE
    }


}
