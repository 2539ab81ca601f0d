package com.tz.gg.databinding

import io.reactivex.rxjava3.core.Observable

/** The item that a feed inserts at a pending position: what [LatencyProbe] finds after its probe. */
object ItemRepository {
    fun fetch(): Observable<NodeItem> = LatencyProbe.getResultsAfterDelay()
}
