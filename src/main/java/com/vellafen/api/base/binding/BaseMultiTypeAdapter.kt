/*
 * Base MultiType ItemViewBinder whose holders carry a data binding. Binding an item calls the
 * holder's bind and then flushes the binding at once.
 */
package com.vellafen.api.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * 多类型的Adapter基类
 */
abstract class BaseMultiTypeAdapter<T> :
    ItemViewBinder<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T, out DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * DataBindingUtil.bind returns null for a layout without data binding, and the !! then
         * throws when the holder is created.
         */
        val binding: DB = DataBindingUtil.bind(view)!!

        abstract fun bind(item: T)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // The cast assumes every holder this binder creates is a BindingViewHolder for T.
        val viewHolder = holder as BindingViewHolder<T, ViewDataBinding>
        viewHolder.bind(item)
        // This applies pending binding changes now rather than on the next frame, so the row shows
        // the new item immediately.
        viewHolder.binding.executePendingBindings()
    }
}
