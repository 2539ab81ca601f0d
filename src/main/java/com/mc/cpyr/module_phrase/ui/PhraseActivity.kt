/*
 * Hosts the /phrase/main route screen. It injects router fields, colours the status bar with the
 * colour resource held in PhraseIdsSingle, then gets a Fragment from the router and places it over
 * the window's content view.
 */
package com.mc.cpyr.module_phrase.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.strings.StringDecoderB
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.mc.cpyr.lib_common.utils.statusbar.StatusBarUtils
import com.mc.cpyr.module_phrase.PhraseIdsSingle

/**
 * Shows the fragment obtained from the router in the content area.
 */
@Route(path = "/phrase/main")
class PhraseActivity : BaseActivity() {

    override fun setupViews() {
        ARouter.getInstance().inject(this)

        StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, PhraseIdsSingle.id))
        // The cast throws if the router returns anything that is not a Fragment.
        val fragment = ARouter.getInstance().build(StringDecoderB.decode(byteArrayOf(), 201)).navigation() as Fragment
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, fragment.javaClass.simpleName).commit()

    }
}
