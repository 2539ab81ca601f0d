package com.tz.gg.thrid.ttnews

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.l_2

interface NewsStream {
    fun bindLifecycle(lifecycleOwner: LifecycleOwner)
    fun getFragmentStream(): l_2<Fragment>
}
