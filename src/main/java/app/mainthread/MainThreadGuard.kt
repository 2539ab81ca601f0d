/*
 * Rejects Rx subscriptions made off the main looper's thread by failing the observer instead of
 * throwing.
 */
package app.mainthread

import android.os.Looper
import androidx.annotation.RestrictTo
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

internal object MainThreadGuard {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @JvmStatic
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Rx requires onSubscribe before onError, so an empty Disposable is sent first.
            observer.onSubscribe(Disposable.empty())
            observer.onError(
                IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().name,
                ),
            )
            return false
        }
        return true
    }
}
