/*
 * Looks up a Fragment through ARouter by the given path and emits it once when subscribed.
 * subscribeActual hands the observer a NavigateDisposable, then runs the lookup at once on the
 * subscribing thread. The observer gets the fragment and then completion, or an error if no
 * Fragment comes back. Nothing is delivered once the subscription is disposed.
 */
package com.tz.gg.kits.fragment

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Fragment路由Observable
 * 
 * 用于通过路由路径延迟导航到Fragment
 *
 * @param path 路由路径
 */
class FragmentRouteObservable(
    private val path: String
) : Observable<Fragment>() {
    
    override fun subscribeActual(observer: Observer<in Fragment>) {
        val disposable = NavigateDisposable(observer)
        observer.onSubscribe(disposable)
        disposable.run()
    }
    
    /**
     * 导航Disposable
     */
    private inner class NavigateDisposable(
        private val observer: Observer<in Fragment>
    ) : MainThreadDisposable(), Runnable {
        
        override fun onDispose() {
            // 无需特殊处理
        }
        
        override fun run() {
            // The `as?` cast means a null result and any non-Fragment object both take the error
            // branch.
            val fragment = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation() as? Fragment
            
            if (fragment == null) {
                if (!isDisposed) {
                    observer.onError(NullPointerException(StringDecoderA.decode(byteArrayOf(), 2) + path + ")"))
                }
                return
            }
            
            if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }
    }
}
