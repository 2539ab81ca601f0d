/*
 * Extension entry point that wraps the receiver View in a ViewClickObservable.
 */
package app.view.clicks

import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.core.Observable

@CheckResult
internal fun View.clicks(): Observable<Unit> {
    return ViewClickObservable(this)
}
