package com.tz.gg.kits.fragment

import androidx.fragment.app.Fragment
import com.dn.vi.app.base.app.BaseActivity
import com.tz.gg.appproxy.config.bean.TabConfig
import io.reactivex.rxjava3.core.Single

/** Loads a tab's fragment for a framework activity: the [FragmentLoader] path, its first fragment. */
class FragmentLoader2(private val activity: BaseActivity, private val tab: TabConfig.Tab) {

    fun load(): Single<Fragment> = FragmentLoader(tab, activity, true, false).loadFragment().firstOrError()
}
