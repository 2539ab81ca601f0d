/*
 * Hosts the lottery screen. On creation it runs ARouter injection, tints the status bar, then
 * resolves a fragment through ARouter and swaps it into the window's content view with a fade. The
 * activity keeps no state of its own; the lottery content lives in that fragment.
 */
package com.mc.cpyr.module_lottery.mvvm.view.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.BaseActivity
import com.mc.cpyr.lib_common.utils.statusbar.StatusBarUtils
import com.mc.cpyr.module_lottery.LotteryColorRes
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/lottery/main")
class LotteryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ARouter.getInstance().inject(this)
        val color = ContextCompat.getColor(this, LotteryColorRes.colorLottery2)
        StatusBarUtils.setStatusBarColor2(this, color)

        showLotteryFragment()
    }

    private fun showLotteryFragment() {
        // The navigation result is cast to Fragment, so a route that resolves to anything else
        // throws ClassCastException here.
        val lotteryFragment = ARouter.getInstance().build(e.b.a.a.a.b.a(byteArrayOf(), 144))
            .navigation() as Fragment

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // Replacing on android.R.id.content places the fragment at the window's root, tagged with
        // its class's simple name.
        transaction.replace(android.R.id.content, lotteryFragment, lotteryFragment::class.java.simpleName)
        // Allowing state loss lets the commit go through even after state has been saved, though
        // the change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() {}
}
