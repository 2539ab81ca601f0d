/*
 * Adds load-more to pull-to-refresh by putting a scroll watcher on each RecyclerView child. When a
 * scroll shows the last adapter item, the load listener is called and the state moves to LOADING.
 * It stays there until the caller sets another state.
 */
package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh with load-more: when its list is scrolled to the last item, it asks its load
 * listener for more, once, until [setLoadState] says the load has ended.
 */
class XSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    var loadState: LoadState = LoadState.NORMAL
        private set

    private var onLoad: (() -> Unit)? = null

    private val scrollWatcher = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val count = recyclerView.adapter?.itemCount ?: 0
            // With 20 items the check passes once position 19 is visible. An empty or missing
            // adapter, or a layout manager that is not linear, never asks for more.
            if (count > 0 && manager.findLastVisibleItemPosition() >= count - 1) {
                requestLoad()
            }
        }
    }

    fun setOnLoadListener(listener: () -> Unit) {
        onLoad = listener
    }

    fun setLoadState(state: LoadState) {
        loadState = state
    }

    private fun requestLoad() {
        // Nothing is requested while a load runs, after NO_MORE, or during a pull refresh, so a
        // burst of scroll events starts only one load.
        if (loadState != LoadState.NORMAL || isRefreshing) return
        val listener = onLoad ?: return
        loadState = LoadState.LOADING
        // The state is set before the listener runs, so a listener that calls setLoadState at once
        // is not overwritten.
        listener()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        (child as? RecyclerView)?.addOnScrollListener(scrollWatcher)
    }
}
