/*
 * Shows a two-column staggered grid of photos for one category key read from the fragment
 * arguments. The activity-scoped ChangeBgMainViewModel supplies results through resultLive. Each
 * result is passed with that key to this fragment's FaceGroupViewModel through groupAndPost, and
 * each faceLive output replaces the adapter's list. Glide image loading pauses while the grid
 * scrolls and resumes when it settles. Tapping a photo records the click, logs an event carrying
 * the key, and navigates through ARouter with the tapped position and the current faceLive list.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.mc.cpyr.lib_camera.adapter.PhotoListAdapter
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.model.PhotoInfo
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.viewmodel.ChangeBgMainViewModel
import com.mc.cpyr.lib_camera.viewmodel.FaceGroupViewModel
import com.mc.cpyr.lib_camera.widget.SpacingItemDecoration
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.molule_change_background.databinding.FragmentPhotoGridBinding
import com.tz.gg.appproxy.EventDispatcher

class PhotoGridFragment :
    BaseFragment<FragmentPhotoGridBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhotoGridBinding {
        // attachToRoot is false, so the fragment machinery adds the view to the container itself.
        return FragmentPhotoGridBinding.inflate(inflater, container, false)
    }

    override fun initView() {

    }

    /**
     * Assigned in setupViews after observeData. The faceLive observer writes into it, so it must
     * exist before that LiveData delivers a value.
     */
    private lateinit var photoAdapter: PhotoListAdapter

    /**
     * Backing list handed to the adapter when it is created. Later contents arrive through
     * setList.
     */
    private var photos: MutableList<PhotoInfo> = mutableListOf()
    private var path: String? = ""

    /**
     * Scoped to this fragment, so each instance groups its own data. It is also the view model
     * returned to the base class.
     */
    private val thumbnailViewModel:
            FaceGroupViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(FaceGroupViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so fragments in the same activity observe the same resultLive
     * source.
     */
    private val activityViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(ChangeBgMainViewModel::class.java)
    }

    companion object {
        /**
         * The caller chooses the argument key, but setupViews reads one fixed key. A different key
         * here leaves path null.
         */
        fun newInstance(key: String, value: String): PhotoGridFragment {
            val fragment = PhotoGridFragment()
            val args = Bundle()
            args.putString(key, value)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModel(): BaseViewModel {
        return thumbnailViewModel
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        // The !! on the next line throws NullPointerException when the argument is absent.
        path = arguments?.getString(StringDecoderA.decryptString(byteArrayOf(),51))
        observeData(path!!)

        photoAdapter = PhotoListAdapter(photos)
        binding.photoRecyclerView.adapter = photoAdapter
        binding.photoRecyclerView.layoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        // With no item animator, list replacements redraw without change animations.
        binding.photoRecyclerView.itemAnimator = null

        // Prevents a second spacing decoration from stacking when setupViews runs again on the
        // same RecyclerView.
        if (binding.photoRecyclerView.itemDecorationCount
            == 0)
            binding.photoRecyclerView.addItemDecoration(SpacingItemDecoration(10))

        binding.photoRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 如果滚动状态为SCROLL_IDLE，则重新启动图片加载请求
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    this@PhotoGridFragment?.let { Glide.with(it).resumeRequests() }
                    ConfigAccessor.getConfig().log(StringDecoderA.decryptString(byteArrayOf(), 165))
                } else {
                    this@PhotoGridFragment?.let { Glide.with(it).pauseRequests() }
                    ConfigAccessor.getConfig().log(StringDecoderB.decryptString(byteArrayOf(), 6))
                }
            }
        })

        photoAdapter.setOnItemClickListener { _, view, position ->
            //跳转到后续页面
            EventReporter.recordClick()
            EventDispatcher.logEvent(
                StringDecoderB.decryptString(byteArrayOf(), 161),
                mapOf(StringDecoderB.decryptString(byteArrayOf(), 97) to path!!)
            )
            // The grid is filled from faceLive, so the position indexes into the same list sent
            // along with it.
            ARouter.getInstance().build(StringDecoderA.decryptString(byteArrayOf(), 254))
                .withInt(StringDecoderA.decryptString(byteArrayOf(), 69), position)
                .withParcelableArrayList(
                    StringDecoderA.decryptString(byteArrayOf(), 205),
                    thumbnailViewModel.faceLive.value as ArrayList<out Parcelable>
                )
                .navigation()
        }
    }

    /**
     * Logs the key, then chains the two view models. Every resultLive value is regrouped for url,
     * and every faceLive value replaces the adapter's contents.
     */
    private fun observeData(url: String) {
        ConfigAccessor.getConfig().log(StringDecoderA.decryptString(byteArrayOf(), 80) + url)
        activityViewModel.resultLive.observe(this, {
            thumbnailViewModel.groupAndPost(it, url)
        })

        thumbnailViewModel.faceLive.observe(this, {
            photoAdapter.setList(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
