/*
 * A ViewModel base that runs coroutines in viewModelScope and gathers rx disposables in one
 * CompositeDisposable, which is cleared in onCleared. It exposes live data for messages, UI states
 * and failures caught by launchOn. uiStates and stateLive return the same live data object.
 */
package com.mc.cpyr.lib_common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mc.cpyr.lib_common.state.ResourceError
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The games' view model: coroutines in its scope, rx subscriptions disposed with it, and one-off messages. */
open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()
    private val messages = MutableLiveData<MessageEvent>()
    private val states = MutableLiveData<UiState>()

    /**
     * Runs in viewModelScope, so the job is cancelled when the view model is cleared.
     */
    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(context, block = block)

    /** Failures of the work started with [launchOn]. */
    val errorLiveData = MutableLiveData<UiState>()

    /** [launch] whose failure is posted to [errorLiveData] as a [ResourceError]. */
    fun launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        launch(context) {
            try {
                block()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled job ends as cancelled instead of being
                // reported as an error.
                throw e
            } catch (e: Exception) {
                // postValue lets the failure be reported from any dispatcher. Only Exception is
                // caught, so an Error still propagates.
                errorLiveData.postValue(ResourceError(e.message))
            }
        }

    fun messageEvents(): MutableLiveData<MessageEvent> = messages

    fun uiStates(): MutableLiveData<UiState> = states

    val stateLive: MutableLiveData<UiState> get() = states

    fun addDisposable(disposable: Disposable?) {
        disposable?.let { disposables.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
