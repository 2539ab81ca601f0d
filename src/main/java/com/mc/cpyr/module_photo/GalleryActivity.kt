/*
 * Shows a two-tab gallery screen. A ViewPager2 driven by PhotoPagerAdapter is linked to a
 * TabLayout through TabLayoutMediator, which asks getPageTitle for each tab label, while
 * TabSelectionListener reports which tab is chosen. Each time the screen comes to the front it
 * reports a show event and applies a face effect. The back button reports a close, applies another
 * face effect and finishes.
 */
package com.mc.cpyr.module_photo

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_common.ui.dpToPx
import com.mc.cpyr.module_photo.g.PhotoPagerAdapter
import com.mc.cpyr.module_photo.databinding.GalleryBinding
import com.vellafen.openlib.system.WindowStyler

@Route(path = "/photo/gallery")
class GalleryActivity : BaseActivity() {
    /**
     * Maps a page index to its tab title: 0 gives the button string, 1 the hint string, and any
     * other index gives null, so that tab gets no text.
     */
    private fun getPageTitle(i: Int): String? {
        if (i == 0) {
            return getString(ResourceIds.BUTTON_RES_ID)
        }
        if (i != 1) {
            return null
        }
        return getString(ResourceIds.HINT_RES_ID)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = DataBindingUtil.setContentView<GalleryBinding>(this, BindingIds.galleryLayout)

        val tabLayout = binding.tabLayout
        val viewPager2 = binding.viewPager
        viewPager2.adapter = PhotoPagerAdapter(this)

        // The cast assumes the TabLayout's first child is its LinearLayout strip of tab views, and
        // it throws if that child is anything else.
        val linearLayout = tabLayout.getChildAt(0) as LinearLayout
        // show dividers between the tabs only
        linearLayout.setShowDividers(2)
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, DrawableIds.tabDivider))
        // The padding is 12 dp converted to pixels for the current screen density, so the dividers
        // stay short of the tab edges.
        linearLayout.setDividerPadding(dpToPx(12))
        tabLayout.addOnTabSelectedListener(TabSelectionListener())
        // attach() must come after the adapter is set, because the mediator reads the adapter's
        // item count to build one tab per page.
        TabLayoutMediator(tabLayout, viewPager2) { tab, i ->
            tab.setText(getPageTitle(i))
        }.attach()
        binding.backButton.setOnClickListener {
            EventReporter.reportGalleryClose()
            CameraFaceDispatch.applyFaceEffect(e.b.a.a.a.a.a(byteArrayOf(), 116))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        EventReporter.reportGalleryShow()
        CameraFaceDispatch.applyFaceEffect(e.b.a.a.a.b.a(byteArrayOf(), 136))
    }

    override fun initView() {
        WindowStyler.setFullScreen(window)
        // lay out behind the status bar and use dark status bar icons
        window.decorView.systemUiVisibility = 9216
    }
}
