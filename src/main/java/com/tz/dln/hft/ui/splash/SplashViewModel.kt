/*
 * Publishes elapsed-time progress as a percentage on LiveData, updated every 100 ms until the
 * target duration has passed. Only one timer job is kept at a time.
 */
package com.tz.dln.hft.ui.splash

import androidx.lifecycle.MutableLiveData
import com.vellafen.baselib.base2.BaseViewModel
import com.vellafen.baselib.util.launchInScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SplashViewModel : BaseViewModel() {

    private var timerJob: Job? = null
    val progress = MutableLiveData<Float>()

    /**
     * 模拟进度
     */
    fun startTimer(target: Long) {
        // Cancelling the earlier job stops a repeated start from running two loops that write
        // progress together.
        timerJob?.cancel()
        timerJob = launchInScope {
            val startTime = System.currentTimeMillis()
            delay(100)
            while (true) {
                val delta = System.currentTimeMillis() - startTime
                // The loop exits before posting 100, so the last value stays just below it. For
                // example, a delta of 9950 against a target of 10000 posts 99.5.
                if (delta >= target) {
                    break
                }
                // For example, a delta of 2500 with a target of 10000 gives 25.0.
                progress.value = (delta * 100f / target)
                delay(100)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
    }
}
