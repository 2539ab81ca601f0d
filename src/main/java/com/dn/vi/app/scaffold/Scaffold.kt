package com.dn.vi.app.scaffold

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** A page of the scaffold (an activity or fragment): gives a coroutine scope tied to its lifecycle. */
interface Scaffold {

    /** A scope cancelled when this page is destroyed; the implementer must be a [LifecycleOwner]. */
    fun activityScope(): CoroutineScope = (this as LifecycleOwner).lifecycleScope
}
