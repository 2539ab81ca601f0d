/*
 * Takes a clock measurement on the RxJava io scheduler and then discards it. measureLatency
 * subscribes ElapsedTimeEmitter on Schedulers.io(). The emitter reads the system clock twice, logs
 * the difference, and emits that value once followed by completion, but skips both if the
 * subscriber has already disposed. getResultsAfterDelay flat-maps the single value through
 * DelayedEmptyMapper into an empty stream, so its subscribers get completion and no NodeItem.
 */
package com.tz.gg.databinding

import com.dn.vi.app.cm.log.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object LatencyProbe {

    val logger = Logger.forTag(e.b.a.a.a.b.a(byteArrayOf(), 124))

    private fun createEmpty(): Observable<NodeItem> = Observable.empty()

    private object DelayedEmptyMapper : Function<Long, ObservableSource<out NodeItem>> {
        @Throws(Exception::class)
        override fun apply(t: Long): ObservableSource<out NodeItem> = createEmpty()
    }

    private object ElapsedTimeEmitter : ObservableOnSubscribe<Long> {
        @Throws(Exception::class)
        override fun subscribe(emitter: ObservableEmitter<Long>) {
            val currentTime = System.currentTimeMillis()
            val elapsed = System.currentTimeMillis() - currentTime
            logger.info(e.b.a.a.a.a.a(byteArrayOf(), 223) + elapsed)
            if (!emitter.isDisposed) {
                emitter.onNext(elapsed)
                emitter.onComplete()
            }
        }
    }

    fun measureLatency(): Observable<Long> = Observable.create(ElapsedTimeEmitter).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    fun getResultsAfterDelay(): Observable<NodeItem> = measureLatency().flatMap(DelayedEmptyMapper)
}
