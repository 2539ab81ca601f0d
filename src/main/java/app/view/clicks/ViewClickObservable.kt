/*
 * Emits Unit for each click on a View through a listener that is also the subscription's
 * Disposable; disposing it clears the view's click listener.
 */
package app.view.clicks

import android.view.View
import app.mainthread.MainThreadGuard
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class ViewClickObservable(
    private val view: View,
) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!MainThreadGuard.checkMainThread(observer)) {
            return
        }
        val listener = ClickListenerDisposable(view, observer)
        observer.onSubscribe(listener)
        // Setting this listener replaces any click listener already on the view.
        view.setOnClickListener(listener)
    }

    private class ClickListenerDisposable(
        private val clickView: View,
        private val observer: Observer<in Unit>,
    ) : MainThreadDisposable(), View.OnClickListener {
        override fun onDispose() {
            clickView.setOnClickListener(null)
        }
        override fun onClick(v: View) {
            // Clicks after disposal are dropped, since disposal may run later on the main thread.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
