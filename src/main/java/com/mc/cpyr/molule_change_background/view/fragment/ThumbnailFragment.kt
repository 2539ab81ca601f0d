/*
 * Shows a horizontal strip of background images for one category, whose name serves as both the
 * title and the filter key. Each result from the activity-scoped ChangeBgMainViewModel is passed
 * to groupAndPost. It is also filtered locally to images whose type equals the key and sorted with
 * IndexComparator into the adapter's backing list. Choosing a different item marks it in the
 * adapter and posts its url to the activity-scoped ChangeBgEditViewModel.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.network.ImgInfo
import com.mc.cpyr.lib_camera.viewmodel.ChangeBgMainViewModel
import com.mc.cpyr.lib_camera.viewmodel.FaceGroupViewModel
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.molule_change_background.adapter.BackgroundAdapter
import com.mc.cpyr.molule_change_background.databinding.FragmentThumbnailBinding
import com.mc.cpyr.molule_change_background.gallery.ChangeBgEditViewModel

@Route(path = "/change/background/thumbnail")
class ThumbnailFragment : BaseFragment<FragmentThumbnailBinding>() {
    private val activityViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(ChangeBgMainViewModel::class.java)
    }
    /**
     * Activity scope lets the posted url reach anything else in the same activity that observes
     * cacheDir.
     */
    private val backgroundViewModel: ChangeBgEditViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            ChangeBgEditViewModel::class.java
        )
    }

    private lateinit var adapter: BackgroundAdapter

    private val thumbnailViewModel:
            FaceGroupViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(FaceGroupViewModel::class.java)
    }

    /**
     * -1 means nothing is selected yet, so the first tap at any index, including 0, counts as a
     * change.
     */
    private var selectedPosition = -1
    /**
     * The same instance is given to the adapter. The resultLive observer mutates it in place and
     * then notifies the adapter.
     */
    private var thumbnails =mutableListOf<ImgInfo>()

    override fun getViewModel(): BaseViewModel {
        return thumbnailViewModel
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentThumbnailBinding {
        return FragmentThumbnailBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // A missing argument makes the !! below throw NullPointerException.
        val path = arguments?.getString(StringDecoderA.decryptString(byteArrayOf(), 182))
        binding.categoryTitleView.text = path // 设置分类标题
        observeData(path!!)

        adapter = BackgroundAdapter(thumbnails)
        binding.backgroundRecyclerView.adapter = adapter
        binding.backgroundRecyclerView.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.HORIZONTAL, false)
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            // Handle background selection and switching
            ConfigAccessor.getConfig().log(StringDecoderB.decryptString(byteArrayOf(), 149) + position)
            // Repeated taps on the current item are ignored. For example, after tapping 3, tapping
            // 3 again posts nothing, while tapping 1 re-marks the adapter, redraws every row and
            // posts thumbnails[1].url.
            if (selectedPosition != position) {
                (quickAdapter as BackgroundAdapter).setSelectedPosition(position)
                selectedPosition = position
                quickAdapter.notifyDataSetChanged()
                // postValue delivers on the main thread later, so if taps come faster than
                // delivery, observers see only the latest url.
                backgroundViewModel.cacheDir.postValue(thumbnails[position].url)
            }
        }
    }

    private fun observeData(url:String) {
        ConfigAccessor.getConfig().log(StringDecoderB.decryptString(byteArrayOf(), 191) + url)
        activityViewModel.resultLive.observe(this, {
            thumbnailViewModel.groupAndPost(it, url)
            // Clearing and refilling keeps the list instance the adapter holds. For example, for
            // key x, images typed x, y, x become two entries ordered by IndexComparator.
            thumbnails.clear()
            thumbnails.addAll(it.imgArr.filter { img -> img.type == url }.sortedWith(FaceGroupViewModel.IndexComparator()))
            adapter.notifyDataSetChanged()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
