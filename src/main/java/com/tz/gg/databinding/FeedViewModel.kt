/*
 * Pages feed nodes from itemSource into the items LiveResource, wrapping raw nodes, adding two ad
 * slots per page and telling the view callback when a reset load starts, shows or closes.
 * load(reset) builds one Rx chain per page: it maps raw nodes, switches to the main thread, then
 * replaces or appends the list, while loadSubscription keeps page requests from overlapping.
 * refresh and insertPendingItem read pageNumber, clear it and call prefetch, which fetches one
 * node and inserts it at that index. When prefetch ends, its doFinally refills pageNumber from
 * pageStack. Every subscription joins disposables, and onCleared disposes them all.
 */
package com.tz.gg.databinding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dn.vi.app.base.app.AppContext
import com.dn.vi.app.base.data.LiveResource
import com.dn.vi.app.base.data.Resource
import com.vellafen.admodule.model.AdSlot
import com.tz.gg.lock.ConfigStore
import com.tz.gg.zz.nfs.adview.AdViewFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.LinkedList

class FeedViewModel(
    itemSource: MessageRepository.MessageSource,
    viewCallback: AdCallbacks.ActionCallback,
    appContext: AppContext
) : ViewModel() {
    private val itemSource: MessageRepository.MessageSource = itemSource
    private val viewCallback: AdCallbacks.ActionCallback = viewCallback
    private val appContext: AppContext = appContext
    /**
     * Holds the whole feed; each successful load or prefetch sets a new copied list instead of
     * changing the old one, so observers see every change.
     */
    private val items = LiveResource<List<Any>>()
    /**
     * Index where the next prefetched node goes; null means nothing is pending.
     */
    val pageNumber = MutableLiveData<Int?>()
    private val pageStack = IndexStack()
    /**
     * Set while a page request runs and cleared in doFinally; load returns early while it is live,
     * and only a reset disposes it first.
     */
    private var loadSubscription: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Last page that loaded successfully; it moves only in onNext, so a failed page is asked for
     * again with the same number.
     */
    private var currentPage = 0

    class IndexStack internal constructor() {
        private val indexes = LinkedList<Int>()
        /**
         * An empty stack gives -1, which updatePageNumber treats as nothing to publish; a failing
         * pop is mapped to -1 as well.
         */
        fun popIndex(): Int {
            return if (!indexes.isEmpty()) {
                try {
                    indexes.pop()
                } catch (e: Exception) {
                    -1
                }
            } else {
                -1
            }
        }

        fun clear() {
            indexes.clear()
        }
    }

    private fun nextPage(): Int {
        return currentPage + 1
    }

    private fun updatePageNumber() {
        val number = pageStack.popIndex()
        if (number >= 0)
            pageNumber.setValue(number)
    }

    fun getViewCallback(): AdCallbacks.ActionCallback {
        return viewCallback
    }

    fun getItems(): LiveResource<List<Any>> {
        return items
    }

    fun insertItem(items: MutableList<Any>, index: Int, source: String) {
        // An index past the end is clamped to the size, so short pages get the slots appended;
        // e.g. with 2 nodes the first slot goes to 2, the end, and the second, asked for 6, goes
        // to 3.
        items.add(if (index > items.size) items.size else index, AdSlot(source, AdViewFactory.create()))
    }

    fun load(reset: Boolean) {
        // start from the first page only when a reset finds nothing loaded yet
        var fromStart = reset
        if (reset) {
            currentPage = 0
            pageStack.clear()
            // A reset cancels any running page request, so the busy check below lets it through.
            if (loadSubscription != null) loadSubscription!!.dispose()
            // With items already present, a reset still asks for page 1, because currentPage was
            // just zeroed and nextPage adds one, and onNext then replaces the list with that page.
            fromStart =
                items.getValue() == null || items.getValue()!!.data == null || items.getValue()!!.data!!
                    .isEmpty()
        }
        // Without a reset, a call made while a page is still loading is dropped, not queued.
        if (loadSubscription != null && !loadSubscription!!.isDisposed) return
        // Page 0 for a fresh start, else currentPage + 1; e.g. after page 3 has loaded, a
        // non-reset call asks for page 4 with 10 items.
        val page = if (!fromStart) nextPage() else 0
        val disposable = itemSource.loadPage(page, 10)
            .doOnSubscribe(LoadStartConsumer())
            .map(NodeMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(object : Action {
                override fun run() {
                    // Runs after success, error or dispose, which lets load start the next page.
                    loadSubscription = null
                }
            })
            .doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(subscription: Disposable) {
                    // Only a reset reports onLoadStart; appending a page does not notify the
                    // callback.
                    if (reset) viewCallback.onLoadStart()
                }
            })
            .subscribe(object : Consumer<List<NodeItem>> {
                override fun accept(nodes: List<NodeItem>) {
                    setCurrentPage(page)
                    val newItems = nodes.toMutableList<Any>()
                    val source = e.g.a.a.a.a.a.N4()
                    // Both slots share one source; the insert at 6 counts the slot just added at
                    // 2, so the second slot lands after five nodes.
                    insertItem(newItems, 2, source)
                    insertItem(newItems, 6, source)
                    if (reset) {
                        items.setValue(Resource.Success<List<Any>>(newItems))
                        if (reset) viewCallback.onShow()
                    } else {
                        val oldItems = items.getValue()
                        val mutableList =
                            (oldItems?.data ?: emptyList()).toMutableList()
                        mutableList.addAll(newItems)
                        items.setValue(Resource.Success<List<Any>>(mutableList))
                    }
                    // Logs the page size and the new total, which counts as 0 when items or its
                    // data is null.
                    ConfigStore.openDefault()
                        .info(e.g.a.a.a.a.a.S4() + e.b.a.a.a.a.a(byteArrayOf(), 20) + newItems.size + e.b.a.a.a.b.a(byteArrayOf(), 255) + (if (items.getValue() == null || items.getValue()!!.data == null) 0 else items.getValue()!!.data!!.size))
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    val logCore = ConfigStore.openDefault()
                    logCore.error(throwable, e.b.a.a.a.a.a(byteArrayOf(), 97))
                    var currentValue = items.getValue()
                    // An error replaces the list only when nothing is shown yet; otherwise the old
                    // value is set again, so loaded items stay visible.
                    if (currentValue == null || currentValue.data == null || currentValue.data!!.isEmpty())
                        currentValue = Resource.Error<List<Any>>(
                            e.g.a.a.a.a.a.W2()
                        )
                    items.setValue(currentValue)
                    currentValue = items.getValue()
                    // For a failed reset, onClose fires only when the value now held is null or
                    // still reports isLoading.
                    if ((currentValue == null || currentValue.isLoading) && reset) {
                        viewCallback.onClose()
                    }
                }
            })
        // Kept both as the busy marker for load and in disposables, so onCleared cancels it.
        loadSubscription = disposable
        disposables.add(disposable)
    }

    /**
     * Fetches one node and inserts it at index; an index at or past the list size drops the node
     * but still sets the list again. items must already hold a value, because onNext dereferences
     * it with !!.
     */
    fun prefetch(index: Int) {
        val disposable = ItemRepository.fetch()
            .doOnSubscribe(InsertStartConsumer())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(object : Action {
                override fun run() {
                    // Runs after success or error and publishes a new pageNumber only when
                    // pageStack gives an index of 0 or more.
                    updatePageNumber()
                }
            })
            .subscribe(object : Consumer<NodeItem> {
                override fun accept(node: NodeItem) {
                    ConfigStore.openDefault().info(e.g.a.a.a.a.a.W4())
                    val oldItems = items.getValue()!!
                    val mutableList = (oldItems.data ?: emptyList()).toMutableList()
                    if (index < mutableList.size) mutableList.add(index, node)
                    items.setValue(Resource.Success<List<Any>>(mutableList))
                }
            }, ErrorConsumer())
        disposables.add(disposable)
    }

    fun insertPendingItem() = refresh()

    /**
     * Each pageNumber is used once: it is set to null before prefetch, so a second call before a
     * new index is published does nothing.
     */
    fun refresh() {
        val number = pageNumber.getValue()
        if (number != null) {
            pageNumber.setValue(null)
            prefetch(number)
        }
    }

    protected override fun onCleared() {
        super.onCleared()
        // Cancels every load and prefetch still running.
        disposables.dispose()
    }

    private class LoadStartConsumer : Consumer<Disposable> {
        override fun accept(c: Disposable) {
            ConfigStore.openDefault().info(e.g.a.a.a.a.a.T4())
        }
    }

    private class InsertStartConsumer : Consumer<Disposable> {
        override fun accept(c: Disposable) {
            ConfigStore.openDefault().info(e.g.a.a.a.a.a.V4())
        }
    }

    private class NodeMapper : Function<List<RawNodeItem>, List<NodeItem>> {
        override fun apply(item: List<RawNodeItem>): List<NodeItem> {
            // Runs before the switch to the main thread, so nodes are wrapped on the thread the
            // source emits on.
            return NodeWrapUtils.wrapItems(item)
        }
    }

    private class ErrorConsumer : Consumer<Throwable> {
        /**
         * Used only by prefetch; a failed fetch is logged and leaves items as they were.
         */
        override fun accept(t: Throwable) {
            val logCore = ConfigStore.openDefault()
            val logger = logCore
            logger.debug(e.g.a.a.a.a.a.X4())
            ConfigStore.openDefault().error(t, e.g.a.a.a.a.a.B4())
        }
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }
}
