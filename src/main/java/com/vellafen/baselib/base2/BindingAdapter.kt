/*
 * Base for list adapters whose rows bind their items through data binding holders.
 */
package com.vellafen.baselib.base2

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.baselib.base.BaseItemAdapter

abstract class BindingAdapter<T : Any> : BaseItemAdapter<T, RecyclerView.ViewHolder>() {
    abstract class BindingViewHolder<T : Any, DB : ViewDataBinding> constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds to a view that was already inflated from a data binding layout. The non-null
         * assertion throws if itemView has no binding.
         */
        val binding: DB = (DataBindingUtil.bind<ViewDataBinding>(itemView)!! as DB)

        abstract fun bind(data: T)
    }

    /**
     * executePendingBindings applies what bind set right away instead of waiting for the next
     * frame.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: T) {
        (holder as BindingViewHolder<T, *>).apply {
            bind(data)
            binding.executePendingBindings()
        }
    }
}
