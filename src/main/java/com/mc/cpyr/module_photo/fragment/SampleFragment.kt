/*
 * Works like the grid screen, but its photos come from a sample directory. The SampleViewModel
 * writes its sample images into that directory and publishes them as items. A tap resets the
 * target size through CameraFaceDispatch and always navigates with the item's path.
 */
package com.mc.cpyr.module_photo.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.module_photo.ResourceIds
import com.mc.cpyr.module_photo.g.PhotoAdapter
import com.mc.cpyr.module_photo.databinding.SampleBinding
import java.io.File

class SampleFragment : BaseFragment<SampleBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this).get(SampleViewModel::class.java)
    }

    /**
     * Prefers a subfolder named by the title string under the first external media directory,
     * creating it with mkdir. It falls back to filesDir when there is no context or media
     * directory, or when the folder still does not exist after mkdir. The final !! throws only if
     * the context is also null.
     */
    private fun getSampleDir(): File {
        var dir =
            context?.externalMediaDirs?.firstOrNull()
                ?.let { File(it, resources.getString(ResourceIds.TITLE_RES_ID)) }
                ?.also { it.mkdir() }
        if (dir == null || dir.exists().not()) {
            dir = context?.filesDir
        }
        return dir!!
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SampleBinding {
        return SampleBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // Directory setup and file writing both run synchronously inside initView, before the
        // adapter is attached.
        viewModel.loadPhotos(getSampleDir().path)

        val mAdapter = PhotoAdapter()
        binding.recyclerView.adapter = mAdapter

        viewModel.getPhotoList().observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            Logger.log(e.b.a.a.a.b.a(byteArrayOf(), 33) + position)
            val list = viewModel.getPhotoList().value!!
            val item = list[position]
            // A null path becomes an empty string, so navigation always happens here, unlike in
            // PhotoGridFragment, which shows a toast instead.
            val path = item.path ?: ""

            CameraFaceDispatch.setTargetSize(0, -1)

            ARouter.getInstance()
                .build(e.b.a.a.a.b.a(byteArrayOf(), 5))
                .withString(e.b.a.a.a.b.a(byteArrayOf(), 31), path)
                .navigation()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
