/*
 * Shows the GridViewModel's photo list in a recycler. Loading is requested first, and the observer
 * then pushes each list that LiveData delivers into the PhotoAdapter. A tap logs and reports a
 * click and resets the target size through CameraFaceDispatch. It then either shows a short toast
 * when the tapped item has no path, or routes to another screen with that path as a string extra.
 */
package com.mc.cpyr.module_photo.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.module_photo.g.PhotoAdapter
import com.mc.cpyr.module_photo.databinding.PhotoGridBinding

class PhotoGridFragment : BaseFragment<PhotoGridBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this).get(GridViewModel::class.java)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhotoGridBinding {
        return PhotoGridBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        viewModel.loadPhotos()

        val mAdapter = PhotoAdapter()
        binding.recyclerView.adapter = mAdapter

        viewModel.getPhotoList().observe(viewLifecycleOwner) {
            mAdapter.setList(it)

        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            Logger.log(e.b.a.a.a.b.a(byteArrayOf(), 227) + position)
            EventReporter.reportPhotoClick();
            // The !! throws if the LiveData holds no value. Taps come from items the observer
            // copied out of this same LiveData, so position indexes that list.
            val list = viewModel.getPhotoList().value!!
            val item = list[position]
            val path = item.path

            CameraFaceDispatch.setTargetSize(0,-1);

            // A null or empty path shows the toast and skips navigation.
            if (path.isNullOrEmpty()) {
                val toast = Toast.makeText(
                    AppContextHolder.getAppContext(),
                    e.b.a.a.a.b.a(byteArrayOf(), 50),
                    Toast.LENGTH_SHORT
                )
                toast.show()

            } else
                ARouter.getInstance()
                    .build(e.b.a.a.a.b.a(byteArrayOf(), 167))
                    .withString(e.b.a.a.a.b.a(byteArrayOf(), 252), path)
                    .navigation()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
