/*
 * Runs a home screen with a collapsing app bar, a two-column grid of face-effect entries, toolbar
 * and card buttons that open H5 pages, and a tab strip tied to a ViewPager2 of content pages. Data
 * comes from the activity-scoped ChangeBgMainViewModel. A resultLive emission unlocks app bar
 * scrolling and is passed back through postDistinctTypes, and the typeNames that follow drive
 * setupPages, which rebuilds one MagicCameraFragment2 per name. stateLive, observed from onResume,
 * shows or hides a spinner and title, and a refresh clears the page list. tabIndex, set when a tab
 * is selected, lets the back button scroll the visible page to the top.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.dialog.AdDialogFragment
import com.mc.cpyr.lib_camera.log.CameraLog
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.reporting.StatsTrackerHolder
import com.mc.cpyr.lib_camera.viewmodel.ChangeBgMainViewModel
import com.mc.cpyr.lib_common.action.ToolbarActionHandler
import com.mc.cpyr.lib_common.base.BaseBindingFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.LoadedState
import com.mc.cpyr.lib_common.base.LoadingState
import com.mc.cpyr.lib_common.base.RefreshState
import com.mc.cpyr.lib_common.dialog.NetworkGatedDialog
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.databinding.MainTabsBinding
import com.mc.cpyr.module_magic_camera.model.FaceFilter
import com.mc.cpyr.module_magic_camera.adapter.FaceTypeAdapter
import com.vellafen.openlib.click.PageLauncher
import com.vellafen.openlib.click.setDebouncedClick
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.pipe.RouteNavigator
import com.tz.gg.pipe.h5.H5Play
import com.dn.vi.app.base.app.AppContextHolder
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding

@Route(path = "/magic/camera/home")
class MagicCameraFragment : BaseBindingFragment<MainTabsBinding>() {
    /**
     * Index of the selected tab, set in onTabSelected; the back button uses it to index
     * pageFragments, so it must stay below that list's size.
     */
    private var tabIndex = 0
    /**
     * Time of the last grid click in milliseconds, compared against a 1000 ms window.
     */
    private var lastClickTime = 0L
    /**
     * Cancelled and set to null in onStop so no countdown outlives the stop.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var faceAdapter: FaceTypeAdapter
    private lateinit var pagerAdapter: FragmentStateAdapter

    /**
     * Scoped to the hosting activity rather than this fragment, so it outlives the fragment's
     * view; NewInstanceFactory builds it with its no-argument constructor.
     */
    private val cameraViewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }

    private val cameraViewModel: ChangeBgMainViewModel get() = cameraViewModelLazy.value

    private val pageFragmentsLazy = lazy { mutableListOf<MagicCameraFragment2>() }

    /**
     * Prebuilt pager pages, one per type name; setupPages refills it and a RefreshState empties
     * it.
     */
    val pageFragments: MutableList<MagicCameraFragment2> get() = pageFragmentsLazy.value

    private val dialogLazy = lazy { NetworkGatedDialog(this) }

    /**
     * Backing list for FaceTypeAdapter; a grid position is an index into it.
     */
    private var faceItems: MutableList<FaceFilter> = mutableListOf()

    /**
     * True while the count is below 2, for example 0 or 1 gives true and 2 gives false; onResume
     * shows the dialog only when this is false.
     */
    private val isNewUser: Boolean get() = StatsTrackerHolder.getInstance().countValue() < 2L

    override fun getViewModel(): BaseViewModel {
        return cameraViewModel
    }

    override fun initData() {
        super.initData()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainTabsBinding {
        return MainTabsBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the binding through createBinding, so listeners can only be
        // wired after super returns.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        CameraLog.logger().log(e.b.a.a.a.b.a(byteArrayOf(), 190))
        setupListeners()
        return view
    }

    private fun setupListeners() {
        // The app bar stays fixed until the first result arrives and enableAppBarScroll runs.
        disableAppBarScroll()

        // Tied to viewLifecycleOwner, so these observers are dropped when the view is destroyed
        // and re-added with the next view.
        cameraViewModel.resultLive.observe(viewLifecycleOwner) { imgList ->
            CameraLog.logger().log(e.b.a.a.a.b.a(byteArrayOf(), 71))
            enableAppBarScroll()
            // Passing the list back is what makes typeNames emit and the pages get built.
            cameraViewModel.postDistinctTypes(imgList)
        }

        cameraViewModel.typeNames.observe(viewLifecycleOwner) { names ->
            setupPages(names)
        }

        getBinding().appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The button shows only once the bar has collapsed past 1000 px, for example an
                // offset of -1200 shows it and -800 hides it.
                if (verticalOffset < -1000) {
                    getBinding().backButton.visibility = View.VISIBLE
                } else {
                    getBinding().backButton.visibility = View.INVISIBLE
                }
            }
        })

        // Acts only when the bar uses AppBarLayout.Behavior, is not fully expanded, and pages
        // exist; it scrolls the current page up and resets the offset to 0 to expand the bar.
        getBinding().backButton.setOnClickListener {
            val params = getBinding().appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                if (behavior.topAndBottomOffset != 0) {
                    if (pageFragments.size > 0) {
                        pageFragments[tabIndex].scrollToTop()
                        behavior.setTopAndBottomOffset(0)
                    }
                }
            }
        }

        setDebouncedClick(getBinding().toolbarBinding.actionText) {
            ToolbarActionHandler.handle()
        }
    }

    override fun onResume() {
        super.onResume()
        CameraLog.logger().log(e.b.a.a.a.a.a(byteArrayOf(), 204))
        // Removing first keeps each resume from adding another observer; it uses the fragment
        // lifecycle, not the view's.
        cameraViewModel.stateLive.removeObservers(this)
        cameraViewModel.stateLive.observe(this) { state ->
            when (state) {
                is LoadingState -> {
                    CameraLog.logger().log(e.b.a.a.a.a.a(byteArrayOf(), 165))
                    getBinding().spinKitView.visibility = View.VISIBLE
                    getBinding().titleView.visibility = View.VISIBLE
                }

                is LoadedState -> {
                    CameraLog.logger().log(e.b.a.a.a.b.a(byteArrayOf(), 115))
                    getBinding().spinKitView.visibility = View.GONE
                    getBinding().titleView.visibility = View.GONE
                }

                is RefreshState -> {
                    CameraLog.logger().log(e.b.a.a.a.b.a(byteArrayOf(), 114))
                    getBinding().spinKitView.visibility = View.VISIBLE
                    getBinding().titleView.visibility = View.VISIBLE
                    // Emptying the list here means the next typeNames emission rebuilds every
                    // page.
                    pageFragments.clear()
                }
            }
        }

        // Repeats on every resume once the user is no longer new.
        if (!isNewUser) {
            showPermissionDialog()
        }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun initView() {
        CameraLog.logger().log(e.b.a.a.a.a.a(byteArrayOf(), 72))
        CameraLog.logger().log(e.b.a.a.a.a.a(byteArrayOf(), 162) + AppContextHolder.getApp().packageName)

        // For one specific package name the action text and close icon are hidden and the subtitle
        // is replaced.
        if (AppContextHolder.getApp().packageName == e.b.a.a.a.b.a(byteArrayOf(), 139)) {
            getBinding().toolbarBinding.actionText.visibility = View.GONE
            getBinding().toolbarBinding.closeIcon.visibility = View.INVISIBLE
            getBinding().toolbarBinding.subtitleView.text = e.b.a.a.a.a.a(byteArrayOf(), 206)
        }

        setupToolbar()

        initFaceItems()
        faceAdapter = FaceTypeAdapter(faceItems)
        getBinding().toolbarBinding.recyclerView.adapter = faceAdapter

        if (isAdded) {
            getBinding().toolbarBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        }

        // A click is accepted only when more than 1000 ms have passed since the last recorded
        // click. lastClickTime is updated on every click, accepted or not, so taps 600 ms apart
        // keep being ignored, while taps at 0 and 1500 are both accepted.
        faceAdapter.setOnItemClickListener { adapter, view, position ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 1000) {
                val type = faceItems[position].type
                // The chosen type is stored in CameraFaceDispatch before navigating, so the opened
                // route can read it.
                CameraFaceDispatch.setType(type)

                CameraLog.logger().log(e.b.a.a.a.a.a(byteArrayOf(), 143) + type)
                // Only these four types send a report; any other type sends nothing but still
                // navigates.
                when (type) {
                    FaceType.BACK_CHILDHOOD -> EventReporter.childHood()
                    FaceType.SWAP_GENDER -> EventReporter.swapGender()
                    FaceType.CARTOON -> EventReporter.cartoon()
                    FaceType.AGE_CHANGE -> EventReporter.ageChange()
                    else -> {}
                }

                ARouter.getInstance().build(e.b.a.a.a.b.a(byteArrayOf(), 136)).navigation()
            }
            lastClickTime = currentTime
        }

        // The card starts hidden, though its click handler is still attached.
        getBinding().cardBinding.cardImage.visibility = View.GONE
        setDebouncedClick(getBinding().cardBinding.cardImage) {
            EventReporter.open_wx_click()
            // Returns early when the fragment has no activity.
            val activity = getActivity() as? Activity ?: return@setDebouncedClick

            val h5Play = RouteNavigator.navigate(e.b.a.a.a.a.a(byteArrayOf(), 3)) as H5Play?
            h5Play?.open(requireContext())
        }
    }

    /**
     * Insertion order fixes each entry's grid position and so which type a click reports.
     */
    private fun initFaceItems() {
        faceItems.add(FaceFilter(FaceType.BACK_CHILDHOOD, R.drawable.ic_back_childhood, FaceType.BACK_CHILDHOOD.value, e.b.a.a.a.b.a(byteArrayOf(), 145)))
        faceItems.add(FaceFilter(FaceType.SWAP_GENDER, R.drawable.ic_swap_gender, FaceType.SWAP_GENDER.value, e.b.a.a.a.a.a(byteArrayOf(), 246)))
        faceItems.add(FaceFilter(FaceType.CARTOON, R.drawable.ic_cartoon, FaceType.CARTOON.value, e.b.a.a.a.b.a(byteArrayOf(), 231)))
        faceItems.add(FaceFilter(FaceType.AGE_CHANGE, R.drawable.ic_age_change, FaceType.AGE_CHANGE.value, e.b.a.a.a.a.a(byteArrayOf(), 108)))
    }

    private fun setupToolbar() {
        getBinding().toolbarBinding.toolbar.backgroundColorResource = R.color.toolbar_color
        // requireContext throws when the fragment is not added, hence the guard around the
        // padding.
        if (isAdded) {
            getBinding().toolbarBinding.toolbar.padding = requireContext().dip(8)
        }
        // The toolbar becomes the support action bar only on an AppCompatActivity, and its up
        // arrow is turned off.
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(getBinding().toolbarBinding.toolbar)
        }

        if (activity is AppCompatActivity) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        getBinding().toolbarBinding.closeIcon.setOnClickListener {
            EventReporter.closeIconClick()
            PageLauncher.openMainPage(requireContext())
        }

        getBinding().toolbarBinding.playButton.setOnClickListener {
            var h5Play: H5Play? = null
            EventReporter.playButtonClick()
            val activity = getActivity() as? Activity ?: return@setOnClickListener
            h5Play = RouteNavigator.navigate(e.b.a.a.a.a.a(byteArrayOf(), 246)) as H5Play?
            h5Play?.open(requireContext())
        }
    }

    private fun setupPages(typeNames: List<String>) {
        // Clearing first keeps repeated emissions from stacking old pages ahead of new ones.
        pageFragments.clear()

        typeNames.forEachIndexed { index, typeName ->
            pageFragments.add(
                    MagicCameraFragment2.newInstance(
                    e.b.a.a.a.a.a(byteArrayOf(), 132), typeName,
                    e.b.a.a.a.b.a(byteArrayOf(), 27), index
                )
            )
        }

        // Hands back the prebuilt instance at each position; the count comes from typeNames, which
        // matches pageFragments' size after the loop.
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = pageFragments[position]
            override fun getItemCount(): Int = typeNames.size
        }

        getBinding().viewPager.apply {
            // Keeps one neighbouring page alive; save is disabled so the pager does not restore
            // old state over pages rebuilt from fresh data.
            offscreenPageLimit = 1
            getBinding().viewPager.setSaveEnabled(false)
            adapter = pagerAdapter
        }

        // The two true arguments are autoRefresh and smoothScroll. Each tab gets an inflated
        // custom view whose TextView is stored as its tag for updateTabStyle.
        TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, true, true) { tab, position ->
            val tabView: View = getLayoutInflater().inflate(R.layout.tab_item, null)
            val textView: TextView = tabView.findViewById(R.id.tab_text)
            tabView.tag = textView
            textView.text = typeNames[position]
            tab.customView = tabView
            tab.text = typeNames[position]
        }.attach()

        getBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabIndex = tab!!.position

                CameraLog.logger().log(
                    e.b.a.a.a.b.a(byteArrayOf(), 242) + tabIndex +
                        e.b.a.a.a.b.a(byteArrayOf(), 202) + tab.text
                )
                EventReporter.tabSelect()
                EventDispatcher.logEvent(
                    e.b.a.a.a.b.a(byteArrayOf(), 242),
                    mapOf(
                        e.b.a.a.a.b.a(byteArrayOf(), 44) to tab.text.toString()
                    )
                )

                // Selection restyles the tab bold; onTabUnselected below reverts it.
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The first tab is styled directly, since its initial selection can happen before this
        // listener is added.
        updateTabStyle(getBinding().tabLayout.getTabAt(0), true)
    }

    /**
     * Reads the TextView from the custom view's tag, so a null tab or a tab without that view is
     * left unchanged. Both states use 20 dp text and differ only in weight, colour and background
     * drawable.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val customView = tab?.customView
        // The tab's custom view carries its title TextView as tag
        val textView = customView?.tag as TextView?

        if (isSelected) {
            textView?.apply {
                text = tab?.text.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                setTextColor(Color.parseColor(e.b.a.a.a.a.a(byteArrayOf(), 254)))
                typeface = Typeface.DEFAULT_BOLD
                background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_selected_bg)
            }
        } else {
            textView?.apply {
                text = tab?.text.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                typeface = Typeface.DEFAULT
                setTextColor(Color.parseColor(e.b.a.a.a.b.a(byteArrayOf(), 102)))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_unselected_bg)
            }
        }
    }

    private fun disableAppBarScroll() {
        // A flag value of 0 means the bar does not scroll away.
        setAppBarScrollFlag(0)
    }

    private fun enableAppBarScroll() {
        // A value of 1 is AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, which lets the bar
        // collapse with content.
        setAppBarScrollFlag(1)
    }

    private fun setAppBarScrollFlag(flags: Int) {
        // The cast requires linearLayout to be a direct child of the AppBarLayout.
        val params = getBinding().linearLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = flags
    }

    private fun showPermissionDialog() {
        CameraLog.logger().log(e.b.a.a.a.a.a(byteArrayOf(), 47))
        val dialog = AdDialogFragment()
        // Shown through parentFragmentManager under a fixed tag.
        dialog.showDialog(parentFragmentManager, e.b.a.a.a.a.a(byteArrayOf(), 142))
    }
}
