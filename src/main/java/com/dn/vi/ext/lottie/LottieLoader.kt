package com.dn.vi.ext.lottie

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieComposition
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/** Loads a [LottieSource] for a page: the composition comes on the main thread, and not after the page is destroyed. */
class LottieLoader(private val source: LottieSource) {

    fun load(owner: LifecycleOwner): Observable<LottieComposition> {
        return LottieSourceObservable(source)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(destroyed(owner))
    }

    /** Emits once when [owner] is destroyed (at once when it already is); subscribe on the main thread. */
    private fun destroyed(owner: LifecycleOwner): Observable<Unit> {
        return Observable.create<Unit> { emitter ->
            val lifecycle = owner.lifecycle
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                emitter.onNext(Unit)
                return@create
            }
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
            }
            lifecycle.addObserver(observer)
            emitter.setCancellable { lifecycle.removeObserver(observer) }
        }.unsubscribeOn(AndroidSchedulers.mainThread())
    }
}
