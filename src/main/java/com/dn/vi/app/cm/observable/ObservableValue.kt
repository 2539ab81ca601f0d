package com.dn.vi.app.cm.observable

import androidx.lifecycle.MutableLiveData

/** A value that can be observed, starting at [initial]. */
class ObservableValue<T>(initial: T) : MutableLiveData<T>(initial)
