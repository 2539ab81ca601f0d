/*
 * Renders a feed item as one row with three texts and one image in a MultiType list.
 * onBindViewHolder hands the item to the holder only while the holder has an adapter position.
 * bind stores the item in the holder's tag, and the click listener set at creation reads that tag
 * back to report the tapped item.
 */
package com.tz.gg.zz.nfs.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.kits.textscale2.TextScaler
import com.tz.gg.databinding.LayoutIds
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.ResourceIds

class SingleImageViewBinder(
    val listener: ItemClickListener
) : ItemViewBinder<NodeItem, SingleImageViewBinder.SingleImageViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SingleImageViewHolder =
        SingleImageViewHolder(inflater.inflate(LayoutIds.itemSingleImage, parent, false))

    override fun onBindViewHolder(holder: SingleImageViewHolder, item: NodeItem) {
        val position = getPosition(holder)
        // NO_POSITION means the holder has no adapter position, so it is left unbound.
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(item, position)
        }
    }

    inner class SingleImageViewHolder(view: View) : TaggedViewHolder(view) {
        private val titleView: TextView = view.findViewById(ResourceIds.title)
        private val subtitleView: TextView = view.findViewById(ResourceIds.subtitle)
        private val footerView: TextView = view.findViewById(ResourceIds.footer)
        private val imageView: ImageView = view.findViewById(ResourceIds.image1)
        private val tracker = TextScaler()

        init {
            // Reads the tag at tap time, so a recycled holder reports its latest item; taps before
            // the first bind are ignored.
            view.setOnClickListener {
                val node = tag as? NodeItem
                if (node != null) {
                    listener.onItemClick(node, it)
                }
            }
        }

        fun bind(item: NodeItem, adapterPosition: Int) {
            item.onChanged(itemView)
            tag = item

            titleView.text = item.footer
            subtitleView.text = item.subtitle
            footerView.text = item.title

            val images = item.items
            imageView.visibility = View.VISIBLE
            // An empty image list returns here, so neither the image binding nor the text-scale
            // tracking runs for this row.
            if (images.isEmpty()) {
                return
            }
            images[0].bind(imageView)
            tracker.track(this.itemView)
        }
    }
}
