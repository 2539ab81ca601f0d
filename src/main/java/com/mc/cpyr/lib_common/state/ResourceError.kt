package com.mc.cpyr.lib_common.state

import com.mc.cpyr.lib_common.base.UiState

/** A failed load: what BaseViewModel.launchOn posts to errorLiveData. */
class ResourceError(val message: String?) : UiState()
