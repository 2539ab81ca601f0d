/*
 * Shows the items passed in through the fragment arguments as a swipeable ViewPager2 gallery,
 * starting at a given page, and opens a detail fragment for the current photo. initView reads
 * category, position and the list from the arguments, backs the pager with a MultiTypeAdapter, and
 * waits for the first layout before jumping to the start page and listening for swipes. Each page
 * change updates the stored position, the title and the apply controls. The apply button asks
 * PermissionRequester first; on grant, openDetail builds a Fragment through ARouter from the
 * current photo and swaps it into the activity's content view.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.adapter.MultiTypeAdapter
import com.dn.vi.app.base.app.AppContextHolder
import com.mc.cpyr.lib_camera.adapter2.ImageSize
import com.mc.cpyr.lib_camera.adapter2.ImageViewBinder
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.model.PhotoInfo
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.ui.dpToPx
import com.mc.cpyr.molule_change_background.gallery.GalleryBase
import com.mc.cpyr.molule_change_background.databinding.ModelShowBinding
import com.vellafen.openlib.system.PermissionRequester
import app.strings.StringDecoderA
import app.strings.StringDecoderB

/**
 * 图集详情页
 */
@Route(path = "/change/background/model/show")
class ModelShowFragment : BaseFragment<ModelShowBinding>() {

    private var category: Int = 0;
    private var position: Int = 0;
    private val adapter = MultiTypeAdapter();
    /**
     * The list may mix types; PhotoInfo pages show the apply controls and ImageSize pages hide
     * them, but only PhotoInfo has a binder registered below.
     */
    private var photos: List<Any> = arrayListOf();
    /**
     * Lazy, so GalleryBase is built on first use and scoped to this fragment; NewInstanceFactory
     * needs it to have a no-argument constructor.
     */
    private val galleryViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(GalleryBase::class.java)
    }

    override fun provideViewModel(): BaseViewModel {
        return galleryViewModel;
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModelShowBinding =
        ModelShowBinding.inflate(inflater, container, false)


    override fun initView() {
        binding.back.setOnClickListener {
            EventReporter.instance.reportBackClick()
            requireActivity().finish()
        }
        // With no arguments, category and position stay 0 and photos stays empty. When arguments
        // exist, the list key must be present, or the !! throws.
        arguments?.let {
            category = it.getInt(StringDecoderB.decryptString(byteArrayOf(), 116));
            position = it.getInt(StringDecoderA.decryptString(byteArrayOf(), 121));
            photos = it.getParcelableArrayList<Parcelable>(StringDecoderB.decryptString(byteArrayOf(), 159))!!;
        }

        ConfigAccessor.instance.config.log(StringDecoderA.decryptString(byteArrayOf(), 221) + photos.size)
        ConfigAccessor.instance.config.log(StringDecoderA.decryptString(byteArrayOf(), 203) + position)
        ConfigAccessor.instance.config.log(StringDecoderB.decryptString(byteArrayOf(), 2) + category)

        // The start item must be a PhotoInfo, or this cast throws, and position must be inside the
        // list.
        binding.tvTitle.text = (photos[position] as PhotoInfo).getUrl()

        adapter.register(PhotoInfo::class, ImageViewBinder());
        adapter.submitList(photos);
        val vp: ViewPager2 = binding.vpGallery;
        vp.adapter = adapter
        // Keeps one page attached on each side, so the neighbours peeking into the padding are
        // already bound.
        vp.offscreenPageLimit = 1
        // 然后再配置 RecyclerView 内层（这样影响不了外层）
        (vp.getChildAt(0) as RecyclerView).apply {
            // With clipToPadding off, the 40dp side padding shows the neighbours. On a 360dp wide
            // pager, the current page is 280dp wide and 40dp of each neighbour stays visible.
            this.setPadding(dpToPx(40), 0, dpToPx(40), 0)
            this.clipToPadding = false
        }
        // 用 CompositePageTransformer 设置页面间距
        val composite = CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(dpToPx(14))) // 两边露出一点点；不需要可改 0
        }
        vp.setPageTransformer(composite)
        // Runs after the pager's first layout, so the non-animated jump lands on the right page
        // and requestTransform applies the margins to the pages now in place.
        vp.post {
            vp.setCurrentItem(position, false)
            vp.requestTransform()
            //开始监听滑动
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    ConfigAccessor.instance.config.log(StringDecoderB.decryptString(byteArrayOf(), 228) + position)
                    // openDetail reads this stored position when the apply button is pressed.
                    this@ModelShowFragment.position = position
                    if (photos[position] is PhotoInfo) {
                        binding.tvTitle.setText((photos[position] as PhotoInfo).getUrl())
                        binding.tvHint.visibility = View.VISIBLE
                        binding.btnApply.visibility = View.VISIBLE
                        binding.ivIcon.visibility = View.VISIBLE;
                    } else if (photos[position] is ImageSize) {
                        ConfigAccessor.instance.config.log(StringDecoderB.decryptString(byteArrayOf(), 20) + position)
                        // INVISIBLE keeps the controls' layout space, so nothing shifts between
                        // page types. Items of any other type leave the visibility as it was.
                        binding.tvHint.visibility = View.INVISIBLE
                        binding.btnApply.visibility = View.INVISIBLE
                        binding.ivIcon.visibility = View.INVISIBLE;
                    }
                }
            })
        }
        binding.btnApply.setOnClickListener {
            EventReporter.instance.reportLowerY()
            // The callback gets one granted flag. On refusal it shows a toast and starts an Intent
            // built from a decoded action string.
            PermissionRequester.requestPermissions(
                this,
                arrayOf<String>()
            ) { granted ->
                if (granted) {
                    openDetail()
                } else {
                    Toast.makeText(AppContextHolder.instance.getContext(), StringDecoderB.decryptString(byteArrayOf(), 171), Toast.LENGTH_SHORT)
                        .show()
                    startActivity(Intent(StringDecoderB.decryptString(byteArrayOf(), 167)))
                }
            }

        }
    }

    private fun openDetail() {
        // navigation() returns an untyped result, so the safe cast yields null when the route is
        // not a Fragment, and then nothing is shown.
        val frg = ARouter.getInstance().build(StringDecoderA.decryptString(byteArrayOf(), 173))
            .withInt(StringDecoderB.decryptString(byteArrayOf(), 218), category)
            .withInt(StringDecoderB.decryptString(byteArrayOf(), 254), position)
            .withString(
                StringDecoderB.decryptString(byteArrayOf(), 110),
                (photos[position] as PhotoInfo).getLabel()
            )
            .withString(
                StringDecoderA.decryptString(byteArrayOf(), 75),
                (photos[position] as PhotoInfo).getUrl()
            )
            .navigation() as? Fragment
        // 执行 FragmentTransaction 事务
        frg?.let { fragment ->
            requireActivity().supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // Putting the transaction on the back stack lets Back pop the detail fragment and
                // return to this gallery.
                addToBackStack(null)
                replace(
                    android.R.id.content, fragment,
                    fragment::class.java.simpleName
                )
                // This commits even after the activity's state was saved; the change may then be
                // lost if the activity is restored.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Only delegates to the base class; nothing extra is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
