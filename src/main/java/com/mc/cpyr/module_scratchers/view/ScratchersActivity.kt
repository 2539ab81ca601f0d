/*
 * Shows a fragment obtained through ARouter as this activity's whole screen. It first tints the
 * status bar with a color resource, then builds a route from a decoded string, casts the
 * navigation result to Fragment and swaps it into the window's content container.
 */
package com.mc.cpyr.module_scratchers.view

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseAppActivity
import com.mc.cpyr.lib_common.utils.statusbar.StatusBarUtils
import com.mc.cpyr.module_scratchers.ScratchersResourceIds
import app.strings.StringDecoderA

@Route(path = "/scratchers/pages/main")
class ScratchersActivity : BaseAppActivity() {

    override fun initView() {
        StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, ScratchersResourceIds.resourceId))
        val scratchersFragment = ARouter.getInstance()
                .build(StringDecoderA.decode(byteArrayOf(), 23))
                .navigation() as Fragment
        val fm = supportFragmentManager
        // Replacing into android.R.id.content puts the fragment in the window's root container, so
        // the activity needs no layout of its own.
        fm.beginTransaction().replace(android.R.id.content, scratchersFragment).commit()
    }
}
