/*
 * Shows the wallpaper detail screen: initParams copies the start position and wallpaper list from
 * the intent extras into fields, then initData makes the window fullscreen, reports the show, and
 * hosts a routed fragment that receives both values, so initParams must run first.
 */
package com.mc.cpyr.module_wallpaper.view.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.vellafen.openlib.system.WindowStyler
import app.strings.a
import app.strings.b

@Route(path = "/wallpaper/detail/main")
class WallpaperDetailActivity : BaseActivity() {

    private var wallpaperPosition: Int = 0
    private var wallpaperList: List<Any> = arrayListOf<Any>()

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        val extras: Bundle? = intent.extras
        // Null extras throw a NullPointerException here, while a missing key alone makes
        // Bundle.getInt return 0.
        wallpaperPosition = extras?.getInt(a.a(byteArrayOf(), 144))!!
        wallpaperList =
            extras!!.getParcelableArrayList<Parcelable>(a.a(byteArrayOf(), 51))!!


    }

    override fun initData() {
        WindowStyler.instance.setFullScreen(window)
        // Assignment replaces any earlier flags: light status bar asks for dark icons, layout
        // fullscreen draws content beneath the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // 上报 壁纸详情页展示
        EventReporter.instance.reportWallpaperDetailShow()

        val detailFragment = ARouter.getInstance()
            .build(b.a(byteArrayOf(), 177))
            .withInt(b.a(byteArrayOf(), 118), wallpaperPosition)
            .withParcelableArrayList(b.a(byteArrayOf(), 214), wallpaperList as ArrayList<out Parcelable?>)
            .navigation() as? Fragment
        // When the route does not resolve to a Fragment, the as? cast gives null and nothing is
        // shown.
        if (detailFragment != null) {
            supportFragmentManager.beginTransaction().run {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                replace(android.R.id.content, detailFragment, detailFragment.javaClass.simpleName)
                // Commits even after state is saved, so the fragment may be missing after a
                // restore.
                commitAllowingStateLoss()
            }
        }

    }

}
