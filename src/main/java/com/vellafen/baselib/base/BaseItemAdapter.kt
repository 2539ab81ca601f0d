/*
 * A MultiType item binder that carries an optional click listener for subclasses to call.
 */
package com.vellafen.baselib.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder> :
    ItemViewBinder<T, VH>() {
    /**
     * The nullable item type lets callbacks receive null items.
     */
    var listener: OnItemClickListener<T?>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(v: View?, position: Int, item: T)
    }
}
