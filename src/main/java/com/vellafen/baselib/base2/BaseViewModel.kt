/*
 * Base view model with two shared signals that the base screens observe: a finish flag and the UI
 * state.
 */
package com.vellafen.baselib.base2

import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.base.arch.viewmodel.AbsViewModel
import com.vellafen.baselib.state.UiState

abstract class BaseViewModel : AbsViewModel() {

    val finishLiveData = MutableLiveData<Boolean>()

    // ui状态
    val stateLiveData = MutableLiveData<UiState>()

}
