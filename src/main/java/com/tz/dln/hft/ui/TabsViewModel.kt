/*
 * Holds tab setup for a screen, but setupTabs only writes an error log through Logger. The
 * activity, ViewPager and TabLayout arguments are not used.
 */
package com.tz.dln.hft.ui

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.android.material.tabs.TabLayout
import com.vellafen.baselib.base2.BaseViewModel
import com.vellafen.openlib.system.Logger

class TabsViewModel : BaseViewModel() {

    fun setupTabs(activity: FragmentActivity, viewPager: ViewPager, tabLayout: TabLayout) {
        Logger.logError(StringDecoderB.decryptText(byteArrayOf(), 65), StringDecoderA.decryptText(byteArrayOf(), 52))
    }

    override fun onCleared() {
        super.onCleared()
    }

    companion object {
        init {
            StringDecoderB.decryptText(byteArrayOf(), 177)
        }
    }
}
