package com.dn.vi.app.base.scheduler

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler a screen's background work runs on: the io pool. */
class SchedulerProvider(private val owner: LifecycleOwner) {

    fun scheduler(): Scheduler = Schedulers.io()
}
