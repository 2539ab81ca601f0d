/*
 * Wraps a native content-ad manager so that each ad request returns an RxJava Observable of the
 * fetched list. loadAds sets up the manager, sends a request and queues a single-use observable.
 * The shared listener handles each success or error callback by taking the oldest queued
 * observable and pushing the result or error to its subscriber. Requests and results are matched
 * only by order, so a callback always answers the earliest request that has no answer yet. The
 * font size chosen through setFontSize is read when the next request's parameters are built.
 */
package com.tz.gg.ads.baidu.api

import android.content.Context
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.dn.vi.app.cm.log.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.util.LinkedList

class BaiduCpuAdLoader(
    private val appContext: Context,
    private val placementId: String
) {
    /**
     * nextRequestId pre-increments this counter, so the first request id is 2, the next is 3, and
     * so on.
     */
    private var requestCounter = 1
    private var fontSize = CpuLpFontSize.EXTRA_LARGE
    /**
     * Observables waiting for a listener callback, oldest first; loadAds and pollRequest both
     * touch the list only while holding its own lock.
     */
    private val pendingRequests = LinkedList<AdListObservable>()

    /**
     * Built on first access, inside loadAds; by then adListener, declared further down, is already
     * set. The two permission flags are set once, just after the manager is constructed.
     */
    val manager: NativeCPUManager by lazy {
        val nativeManager = NativeCPUManager(appContext, placementId, adListener)
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
        nativeManager
    }

    private fun nextRequestId(): Int = ++requestCounter

    fun loadAds(count: Int): Observable<List<IBasicCPUData>> {

        // Parameters are rebuilt on every call, so a font size changed since the last request
        // takes effect here.
        val requestParams = CPUAdRequest.Builder()
            .setLpFontSize(fontSize)
            .setDownloadAppConfirmPolicy(1)
            .build()

        manager.setRequestParameter(requestParams)
        manager.setRequestTimeoutMillis(10000)

        val observable = AdListObservable()
        val requestId = nextRequestId()
        // The manager gets the request id and the caller's count as its first two arguments.
        manager.loadAd(requestId, count, true)
        // The observable is queued after loadAd is issued; if a callback finds the queue empty,
        // pollRequest only logs it.
        synchronized(pendingRequests) {
            pendingRequests.add(observable)
        }
        logger.trace(StringDecoderB.decode(byteArrayOf(), 69) + observable.hashCode())
        // The returned observable emits nothing until it is subscribed, and a result delivered
        // before subscription is dropped.
        return observable
    }

    // Results are handed to pending requests in the order the requests were made.
    private fun pollRequest(): AdListObservable? {
        // An empty queue gives null, and every listener callback handles that with a safe call.
        var request: AdListObservable? = null
        synchronized(pendingRequests) {
            try {
                request = pendingRequests.poll()
            } catch (e: Exception) {
            }
        }

        if (request == null) {
            logger.i(StringDecoderA.decode(byteArrayOf(), 30))
        }
        return request
    }

    private val adListener: NativeCPUManager.CPUAdListener = object : NativeCPUManager.CPUAdListener {
        override fun onAdLoaded(list: List<IBasicCPUData>?) {
            logger.trace(StringDecoderB.decode(byteArrayOf(), 127) + list?.size)
            // A null or empty list still answers the oldest request, with an empty list, so its
            // subscriber is not left waiting.
            if (list == null || list.isEmpty()) {
                pollRequest()?.deliver(emptyList())
                return
            }

            pollRequest()?.deliver(list)
        }

        override fun onAdError(message: String?, failCode: Int) {
            val errorMsg = StringDecoderA.decode(byteArrayOf(), 225) + message +
                    StringDecoderA.decode(byteArrayOf(), 111) + failCode +
                    StringDecoderB.decode(byteArrayOf(), 25) + placementId
            logger.d(errorMsg)
            // The error text joins the message, the failure code and the placement id, and is
            // passed on inside a BaiduAdException.
            pollRequest()?.onError(BaiduAdException(errorMsg))
        }

        override fun onLpCustomEventCallBack(customContextMap: HashMap<String?, Any?>?) {
            logger.print(StringDecoderB.decode(byteArrayOf(), 239))
        }

        override fun onVideoDownloadSuccess() {
        }

        override fun onVideoDownloadFailed() {
            logger.d(StringDecoderA.decode(byteArrayOf(), 191))
        }

        override fun onExitLp() {
            logger.print(StringDecoderA.decode(byteArrayOf(), 147))
        }

        override fun onDisLikeAdClick(position: Int, reason: String?) {
            logger.print(StringDecoderA.decode(byteArrayOf(), 130))
        }
    }

    fun setFontSize(size: Int) {
        // Example: 3 selects XX_LARGE, while 0 or any value outside 1..3 falls back to
        // EXTRA_LARGE, the same as 2.
        fontSize = when (size) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
    }

    /**
     * The logger is looked up again on every access rather than stored.
     */
    val logger: Logger.Printer
        get() = Logger.forTag(StringDecoderB.decode(byteArrayOf(), 129))

    init {
        logger.print(StringDecoderA.decode(byteArrayOf(), 159) + placementId + ")")
    }

    private class AdListObservable : Observable<List<IBasicCPUData>>() {

        private var subscriber: AdListEmitter? = null

        /**
         * Only the latest subscriber is kept, so a second subscription replaces the first as the
         * target of deliver and onError.
         */
        override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            val emitter = AdListEmitter(observer)
            observer.onSubscribe(emitter)
            subscriber = emitter
            emitter.run()
        }

        private fun hasActiveSubscriber(): Boolean {
            // False when nobody has subscribed yet or the subscription was disposed; deliver and
            // onError do nothing in that case.
            return subscriber?.isDisposed() == false
        }

        fun deliver(list: List<IBasicCPUData>) {
            if (hasActiveSubscriber()) {
                subscriber?.downstream?.let {
                    // One list is emitted and then the stream completes, so each observable
                    // answers exactly one request.
                    it.onNext(list)
                    it.onComplete()
                }
            }
        }

        fun onError(e: Throwable) {
            if (hasActiveSubscriber()) {
                subscriber?.downstream?.let {
                    it.onError(e)
                }
            }
        }

        private inner class AdListEmitter(val downstream: Observer<in List<IBasicCPUData>>) :
            io.reactivex.rxjava3.android.MainThreadDisposable(),
            Runnable {

            override fun onDispose() {
            }

            override fun run() {
            }
        }
    }
}
