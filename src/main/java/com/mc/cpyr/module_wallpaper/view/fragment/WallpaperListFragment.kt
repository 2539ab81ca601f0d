/*
 * Shows one category of wallpapers as a two-column staggered grid. The category type comes from
 * the fragment arguments that newInstance sets. observeWallpapers watches the activity-scoped
 * WallpaperViewModel, passes each new WallList with that type to this fragment's own
 * WallpaperListViewModel, and submits the resulting items to the adapter. A card tap checks the
 * network, logs and reports the event, then routes to another screen with the tapped position and
 * the current item list. Glide image requests are paused while the list scrolls and resumed when
 * it stops.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.dn.vi.app.base.adapter.TypedListAdapter
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.utils.NetworkUtils
import com.mc.cpyr.lib_camera.adapter2.AdItemBinder
import com.mc.cpyr.lib_camera.adapter2.CardBinder
import com.mc.cpyr.lib_camera.adapter2.ImageSize
import com.mc.cpyr.lib_camera.model.CameraSettings
import com.mc.cpyr.lib_camera.network.WallList
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.widget.SpacingItemDecoration
import com.mc.cpyr.lib_common.base.BaseBVMFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.module_wallpaper.databinding.FragmentWallpaperListBinding
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperListViewModel
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperViewModel
import com.tz.gg.appproxy.EventDispatcher
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class WallpaperListFragment : BaseBVMFragment<FragmentWallpaperListBinding>() {
    private var viewCache: HashMap<*, *>? = null

    private val adapter = TypedListAdapter()

    /**
     * Hands the fragment-scoped list model to the base class.
     */
    override fun getViewModel(): BaseViewModel {
        return wallpaperViewModel
    }

    /**
     * Scoped to this fragment, so each category page keeps its own item list; it is created on
     * first access.
     */
    private val wallpaperViewModel: WallpaperListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WallpaperListViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so every list fragment in that activity observes the same
     * wallpaper data.
     */
    private val sharedViewModel: WallpaperViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWallpaperListBinding {
        return FragmentWallpaperListBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // The key must match the one the caller passed to newInstance; if the argument is missing,
        // the non-null assertion below throws.
        val type = arguments?.getString(StringDecoderB.decode(byteArrayOf(), 154))
        observeWallpapers(type!!)

        val cardBinder = CardBinder(object : CardBinder.OnCardClickListener {
            override fun onCardClick(view: View, position: Int, type: String) {
                if (!isAdded) {
                    return
                }
                if (isAdded) {
                    val context = requireContext()
                    // With no network the tap only shows a short toast and stops here, so nothing
                    // is logged and no navigation happens.
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        Toast.makeText(AppContextHolder.getContext(), StringDecoderB.decode(byteArrayOf(), 164), Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                ConfigAccessor.getInstance().log(StringDecoderB.decode(byteArrayOf(), 78) + type)
                EventReporter.reportLowerX0()
                // A null or empty type is sent as an empty string, so the event map always gets a
                // non-null value.
                val objectForKey = if (type.isNullOrEmpty()) "" else type
                EventDispatcher.logEvent(StringDecoderB.decode(byteArrayOf(), 179), mapOf(StringDecoderA.decode(byteArrayOf(), 247) to objectForKey))

                (ARouter.getInstance().build(StringDecoderB.decode(byteArrayOf(), 122)).withInt(StringDecoderB.decode(byteArrayOf(), 234), position).withParcelableArrayList(StringDecoderB.decode(byteArrayOf(), 11), wallpaperViewModel.itemsLiveData.value as java.util.ArrayList<out Parcelable>)).navigation()

            }
        })

        // The adapter picks a binder by item class: CameraSettings items become clickable cards,
        // and ImageSize items go to AdItemBinder, which is tied to this fragment.
        adapter.register(CameraSettings::class, cardBinder)

        adapter.register(ImageSize::class, AdItemBinder(this, StringDecoderB.decode(byteArrayOf(), 155)))
        val recyclerView = getBinding().recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With no item animator, new lists replace the old ones without change animations.
        recyclerView.itemAnimator = null
        // The check keeps the 10-unit spacing from being added a second time if setupViews runs
        // again on the same RecyclerView.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpacingItemDecoration(10))
        }
        getBinding().recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than idle, such as dragging or settling, pauses this fragment's
                // Glide requests. Going back to idle resumes them, so images load only while the
                // list is still.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // スクロールが停止したとき
                    Glide.with(this@WallpaperListFragment).resumeRequests()
                    ConfigAccessor.getInstance().log(StringDecoderA.decode(byteArrayOf(), 92))

                } else {
                    // スクロール中
                    Glide.with(this@WallpaperListFragment).pauseRequests()
                    ConfigAccessor.getInstance().log(StringDecoderB.decode(byteArrayOf(), 106))

                }

            }
        })
    }

    private fun observeWallpapers(type: String) {
        ConfigAccessor.getInstance().log(StringDecoderA.decode(byteArrayOf(), 155) + type)

        sharedViewModel.wallpapersLiveData.observe(this, object : Observer<WallList> {
            override fun onChanged(it: WallList?) {
                // Every update of the shared data is loaded again with this page's type. A null
                // update would throw on the assertion.
                wallpaperViewModel.loadItems(it!!, type)
            }
        })

        wallpaperViewModel.itemsLiveData.observe(this, object : Observer<List<Any>> {
            override fun onChanged(t: List<Any>?) {
                // The card click handler later reads back this same list from itemsLiveData and
                // passes it on when it navigates.
                adapter.submitList(t)
            }
        })
    }

    companion object {

        init {
            // Decoded once when the class loads; the result is not kept.
            StringDecoderB.decode(byteArrayOf(), 45)
        }

        /**
         * Only the value is stored, under whatever key is given. setupViews reads the type under
         * one fixed key, so callers must pass that key or the fragment fails at setup.
         */
        fun newInstance(key: String, value: String): WallpaperListFragment {
            val fragment = WallpaperListFragment()
            val args = Bundle()

            args.putString(key, value)
            fragment.arguments = args
            return fragment
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The view cache is cleared after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()

    }
}
