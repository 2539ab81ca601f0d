package com.vellafen.openlib.ui

import androidx.fragment.app.FragmentManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback
import com.vellafen.openlib.ui.ad.AdDialogController
import io.reactivex.rxjava3.core.Observable

/**
 * Shows the splash ad in the full-screen ad dialog and emits its statuses until it is closed or fails.
 * The splash placement is not in the code (its name is hidden), so it runs as "".
 */
class SplashAdHelper private constructor() {

    fun showSplashAd(manager: FragmentManager): Observable<AdStatus> = Observable.create { emitter ->
        AdDialogController.showAd("", manager, true, Callback { status ->
            emitter.onNext(status)
            if (status == AdStatus.CLOSE || status == AdStatus.ERROR) emitter.onComplete()
        })
    }

    companion object {
        private val helper by lazy { SplashAdHelper() }

        fun instance(): SplashAdHelper = helper
    }
}
