package com.dn.vi.app.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A view holder over a data binding's root; [bind] puts an item into the binding. */
abstract class BindingViewHolder<T, B : ViewDataBinding>(binding: B) :
    RecyclerView.ViewHolder(binding.root) {

    @get:JvmName("binding")
    val binding: B = binding

    fun getBinding(): B = binding

    abstract fun bind(data: T, position: Int)
}

/** Other name of [BindingViewHolder]. */
typealias BaseViewHolder<T, B> = BindingViewHolder<T, B>
