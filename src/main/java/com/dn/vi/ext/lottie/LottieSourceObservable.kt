package com.dn.vi.ext.lottie

import android.util.Log
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.dn.vi.app.base.app.AppContextHolder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads the composition of a [LottieSource] from the app's assets on the io scheduler: emits it and
 * completes, or, when the asset can't be loaded, logs why and completes without emitting.
 */
class LottieSourceObservable(private val source: LottieSource) : Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        Maybe.fromCallable<LottieComposition> { load() }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .subscribe(observer)
    }

    private fun load(): LottieComposition? {
        val result = try {
            LottieCompositionFactory.fromAssetSync(AppContextHolder.getContext(), source.name)
        } catch (e: Exception) {
            Log.w(TAG, "can't load the animation " + source, e)
            return null
        }
        result.exception?.let { Log.w(TAG, "can't load the animation " + source, it) }
        return result.value
    }

    private companion object {
        const val TAG = "LottieSource"
    }
}
