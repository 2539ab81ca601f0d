/*
 * Hosts the search screen in a container activity with a white window, and makes back navigation
 * return to the activity's current fragment before leaving. When back is pressed while the
 * container shows some other fragment, the current one is put back through replaceFragment.
 * Otherwise the base class handles back.
 */
package com.vellafen.module.dazibao.ui.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.ContainerActivity

@Route(path = "/dazibao/page/searching")
class SearchActivity : ContainerActivity() {

    override fun initWindow(): Boolean {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return super.initWindow()
    }

    override fun navigateBack() {
        val current = getCurrentFragment()
        // Restore the current fragment if another one is shown in the container
        if (current != null && (supportFragmentManager.findFragmentById(getContainerId()) != current)) {
            showCurrentFragment()
        } else {
            super.navigateBack()
        }
    }

    fun showCurrentFragment() {
        getCurrentFragment()?.let { replaceFragment(it) }
    }

    fun replaceFragment(frag: Fragment) {
        val trans = supportFragmentManager.beginTransaction()
        // The fragment's class name is its tag. commit() is asynchronous, so the swap is applied
        // on a later pass of the main thread, not before this method returns.
        trans.replace(getContainerId(), frag, frag.javaClass.name)
        trans.commit()
    }
}
