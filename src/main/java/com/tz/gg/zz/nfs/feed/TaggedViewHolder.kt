package com.tz.gg.zz.nfs.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class TaggedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tag: Any? = null
}
