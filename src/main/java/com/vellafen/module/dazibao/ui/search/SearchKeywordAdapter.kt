/*
 * Binds SearchKeyword items into rows of a MultiType list, inflating one data-binding row per view
 * holder. Each bind stores the keyword in the binding and makes the holder the row's click
 * listener. A click reads the keyword back from the binding and passes it to onItemClick.
 */
package com.vellafen.module.dazibao.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dn.vi.app.base.adapter.BindingViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.api.model.Callback
import com.vellafen.module.dazibao.databinding.ItemSearchKeywordBinding

class SearchKeywordAdapter(val onItemClick: Callback<SearchKeyword>) :
    ItemViewBinder<SearchKeyword, SearchKeywordAdapter.KeywordViewHolder>() {
    override fun onBindViewHolder(holder: KeywordViewHolder, item: SearchKeyword) {
        holder.bind(item, holder.bindingAdapterPosition)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): KeywordViewHolder {
        return KeywordViewHolder(ItemSearchKeywordBinding.inflate(inflater, parent, false))
    }

    inner class KeywordViewHolder(binding: ItemSearchKeywordBinding) :
        BindingViewHolder<SearchKeyword, ItemSearchKeywordBinding>(binding), View.OnClickListener {

        override fun bind(data: SearchKeyword, position: Int) {
            getBinding().setKeyword(data)
            getBinding().root.setOnClickListener(this)
            // Applies the new keyword to the views now instead of on the next frame, so a recycled
            // row never shows the old text.
            getBinding().executePendingBindings()
        }

        override fun onClick(v: View?) {
            // Reading from the binding reports the item last bound to this row even after
            // recycling. If the binding holds null, the callback is skipped.
            getBinding().getKeyword()?.run {
                onItemClick.accept(this)
            }
        }
    }

}
