/*
 * Shows a two-column staggered grid of PhotoInfo items filtered or grouped by a type string taken
 * from the fragment arguments, and opens a routed screen when an item is tapped. Data flows from
 * the activity-scoped ChangeBgMainViewModel's resultLive into FaceGroupViewModel.groupAndPost,
 * whose faceLive then feeds adapter.submitList. initViews reads the arguments, registers these
 * observers, and then wires a WallpaperBinder into the MultiTypeAdapter. The click handler logs,
 * requires a network connection, reports the click, and navigates with the int argument, the
 * tapped position and the current faceLive list.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.adapter.MultiTypeAdapter
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.utils.NetworkUtils
import com.mc.cpyr.lib_camera.adapter2.WallpaperBinder
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.model.PhotoInfo
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.viewmodel.ChangeBgMainViewModel
import com.mc.cpyr.lib_camera.viewmodel.FaceGroupViewModel
import com.mc.cpyr.lib_camera.widget.SpacingItemDecoration
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.module_magic_camera.databinding.MagicCameraFragment2Binding
import com.tz.gg.appproxy.EventDispatcher

class MagicCameraFragment2 : BaseFragment<MagicCameraFragment2Binding>() {

    companion object {
        /**
         * The keys are chosen by the caller, but initViews reads fixed keys from decryptString.
         * They must match: a missing string throws at str!!, and a missing int reads back as
         * Bundle's default of 0.
         */
        fun newInstance(stringKey: String, stringValue: String, intKey: String, intValue: Int): MagicCameraFragment2 {
            val magicCameraListFragment = MagicCameraFragment2()
            val bundle = Bundle()
            bundle.putString(stringKey, stringValue)
            bundle.putInt(intKey, intValue)
            magicCameraListFragment.arguments = bundle
            return magicCameraListFragment
        }
    }

    private val adapter = MultiTypeAdapter()

    /**
     * Scoped to this fragment, so each instance keeps its own grouped list. It is created lazily
     * on first use by getViewModel or initViews.
     */
    private val cameraViewModel: FaceGroupViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FaceGroupViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel? = cameraViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MagicCameraFragment2Binding =
        MagicCameraFragment2Binding.inflate(inflater, container, false)

    /**
     * Jumps straight to the first item without animation. It needs the binding, so it is only
     * usable while the view exists.
     */
    fun scrollToTop() {
        binding().recyclerView.scrollToPosition(0)
    }

    /**
     * Scoped to the activity, so every fragment of this kind shares one resultLive source.
     */
    private val activityViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }

    override fun initViews() {
        val str = arguments?.getString(app.strings.StringDecoderA.decryptString(byteArrayOf(), 206))
        val int = arguments?.getInt(app.strings.StringDecoderA.decryptString(byteArrayOf(), 199))

        initObservers(str!!)

        val adap = WallpaperBinder(object : WallpaperBinder.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, path: String) {
                ConfigAccessor.instance.config.log(app.strings.StringDecoderB.decryptString(byteArrayOf(), 66) + position)
                ConfigAccessor.instance.config.log(app.strings.StringDecoderA.decryptString(byteArrayOf(), 161) + path)

                // Stops taps that arrive after detachment, where requireContext would throw.
                if (!isAdded) {
                    return
                }

                if (isAdded) {
                    val hasP: Boolean = NetworkUtils.isConnected(requireContext())
                    if (!hasP) {
                        Toast.makeText(
                            AppContextHolder.getContext(),
                            app.strings.StringDecoderA.decryptString(byteArrayOf(), 178),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }

                EventReporter.instance.reportItemClick()
                // A null or empty path is sent as an empty string.
                EventDispatcher.logEvent(app.strings.StringDecoderA.decryptString(byteArrayOf(), 46), mapOf(app.strings.StringDecoderB.decryptString(byteArrayOf(), 0) to if (path.isNullOrEmpty()) "" else path)
                )

                // Position indexes into the list sent here, which is the same faceLive value the
                // adapter displays.
                ARouter.getInstance().build(
                    app.strings.StringDecoderB.decryptString(byteArrayOf(), 178))
                    .withInt(app.strings.StringDecoderB.decryptString(byteArrayOf(), 38), int!!)
                    .withInt(app.strings.StringDecoderA.decryptString(byteArrayOf(), 36), position)
                    .withParcelableArrayList(
                        app.strings.StringDecoderB.decryptString(byteArrayOf(), 93),
                        cameraViewModel.faceLive.value as ArrayList<PhotoInfo>
                    )
                    .navigation()
            }
        })

        adapter.register<PhotoInfo>(adap)

        val recyclerView = binding().recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // A null animator removes change animations when submitList updates items.
        recyclerView.itemAnimator = null
        // The check keeps a single 10-unit spacing decoration on this RecyclerView instead of
        // stacking duplicates.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpacingItemDecoration(10))
        }
    }

    private fun initObservers(type: String) {
        ConfigAccessor.instance.config.log(app.strings.StringDecoderA.decryptString(byteArrayOf(), 172) + type)

        // The fragment is the lifecycle owner, and each new resultLive value is regrouped using
        // this fragment's type.
        activityViewModel.resultLive.observe(this, Observer { photoInfos ->
            cameraViewModel.groupAndPost(photoInfos, type)
        })

        cameraViewModel.faceLive.observe(this, Observer { faces ->
            adapter.submitList(faces)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Delegates unchanged to BaseFragment, which presumably uses createBinding.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
