/*
 * Contract for a news feed that is bound to a lifecycle and publishes fragments through an
 * Observable.
 */
package com.tz.gg.thrid.ttnews

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

interface NewsStream {
    fun bindLifecycle(lifecycleOwner: LifecycleOwner)
    fun getFragmentStream(): Observable<Fragment>
}
