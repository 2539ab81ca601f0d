/*
 * Implements ARouter's ISyringe to set SearchResultFragment's searchKey from the fragment's
 * argument Bundle. It fetches the SerializationService first, then casts the target and reads the
 * string. A null target or a fragment without arguments throws.
 */
package com.vellafen.module.dazibao.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class SearchResultFragmentARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchResultFragment?
        substitute!!.searchKey =
            substitute.arguments!!.getString(e.b.a.a.a.a.a(byteArrayOf(), 225))
    }
}
