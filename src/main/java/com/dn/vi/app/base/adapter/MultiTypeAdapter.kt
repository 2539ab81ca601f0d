package com.dn.vi.app.base.adapter

/**
 * A [com.drakeet.multitype.MultiTypeAdapter] whose items are replaced as a whole by [submitList].
 * Binders are registered with the library's `register(...)`.
 */
open class MultiTypeAdapter : com.drakeet.multitype.MultiTypeAdapter() {

    /** Shows [list] (nulls dropped) in place of the current items. */
    fun submitList(list: List<*>?) {
        items = list?.filterNotNull() ?: emptyList()
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean = items.isEmpty()
}

/** Other names of [MultiTypeAdapter]. */
typealias ItemAdapter = MultiTypeAdapter

typealias TypedListAdapter = MultiTypeAdapter
