/*
 * Shows a NodeItem in the tracked card layout through the same create, bind and click path as the
 * other card binders, but without the fixed image sizing of the cover card. bind fills the title
 * from the footer and the subtitle from the item, takes the source text from a decoder, and makes
 * the image visible. The first image is bound, and the tracker is called on the item view only
 * when the item has at least one image.
 */
package com.tz.gg.zz.nfs.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoderA
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.kits.textscale2.TextScaler
import com.tz.gg.databinding.LayoutIds
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.ResourceIds

class TrackedCardBinder(
    val listener: ItemClickListener
) : ItemViewBinder<NodeItem, TrackedCardBinder.TrackedCardViewHolder>() {

    override fun onBindViewHolder(
        holder: TrackedCardViewHolder,
        item: NodeItem
    ) {
        // Holders without an adapter position are skipped, so bind always gets a real position,
        // which it does not use.
        getPosition(holder)
            .takeIf { it != RecyclerView.NO_POSITION }
            ?.let { holder.bind(item, it) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TrackedCardViewHolder {
        val view = inflater.inflate(LayoutIds.itemTrackedCard, parent, false)
        return TrackedCardViewHolder(view)
    }

    inner class TrackedCardViewHolder(itemView: View) : TaggedViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(ResourceIds.title)
        private val subtitleView: TextView = itemView.findViewById(ResourceIds.subtitle)
        private val sourceView: TextView   = itemView.findViewById(ResourceIds.source)
        private val imageView: ImageView = itemView.findViewById(ResourceIds.image)
        private val exposureTracker = TextScaler()

        init {
            itemView.setOnClickListener {
                listener.onItemClick(boundData() as? NodeItem ?: return@setOnClickListener, it)
            }
        }

        fun bind(item: NodeItem, position: Int) {
            // bindData must run on every bind, because the click listener set in init looks the
            // item up through boundData.
            item.onChanged(itemView)
            bindData(item)

            titleView.text = item.footer
            subtitleView.text = item.subtitle
            sourceView.text = StringDecoderA.decryptString(byteArrayOf(), 200)
            imageView.visibility = View.VISIBLE

            val images = item.items
            when {
                images.isEmpty() -> {}
                else -> {
                    images[0].bind(imageView)
                    exposureTracker.track(itemView)
                }
            }
        }
    }

}
