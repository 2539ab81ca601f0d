/*
 * Base holder with an untyped tag that the feed binders set while binding and their click
 * listeners read back; getPosition returns bindingAdapterPosition.
 */
package com.tz.gg.zz.nfs.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

abstract class TaggedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tag: Any? = null

    fun bindData(data: Any?) { tag = data }

    fun boundData(): Any? = tag
}

/** MultiType 4.0's ItemViewBinder.getPosition(holder), gone from 4.3. */
internal fun ItemViewDelegate<*, *>.getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition
