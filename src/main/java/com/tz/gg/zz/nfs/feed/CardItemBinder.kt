/*
 * Shows a NodeItem in the card layout. onCreateViewHolder inflates the layout, CardViewHolder
 * looks up its views once, and onBindViewHolder passes each item that still has an adapter
 * position to bind. bind stores the item on the holder first, and the click listener set in init
 * reads it back, so a click reaches the listener only after a bind.
 */
package com.tz.gg.zz.nfs.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.databinding.LayoutIds
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.ResourceIds

class CardItemBinder(
    val listener: ItemClickListener
) : ItemViewBinder<NodeItem, CardItemBinder.CardViewHolder>() {

    override fun onBindViewHolder(
        holder: CardViewHolder,
        item: NodeItem
    ) {
        // NO_POSITION means the holder has no adapter position right now, so binding is skipped
        // and the views keep their previous content.
        getPosition(holder)
            .takeIf { it != RecyclerView.NO_POSITION }
            ?.let { holder.bind(item, it) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardViewHolder {
        val view = inflater.inflate(LayoutIds.itemCard, parent, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(itemView: View) : TaggedViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(ResourceIds.title)
        private val subtitleView: TextView = itemView.findViewById(ResourceIds.subtitle)
        private val sourceView:TextView = itemView.findViewById(ResourceIds.source)
        private val imageView: ImageView = itemView.findViewById(ResourceIds.image)

        init {
            itemView.setOnClickListener { listener.onItemClick(boundData() as? NodeItem ?: return@setOnClickListener, it) }
        }

        fun bind(item: NodeItem, position: Int) {
            item.onChanged(itemView)
            bindData(item)

            titleView.text = item.footer
            // Subtitle and source come from the decoders, not from the item.
            subtitleView.text = StringDecoderA.decryptString(byteArrayOf(), 73)
            sourceView.text = StringDecoderB.decryptString(byteArrayOf(), 99)
            imageView.visibility = View.VISIBLE

            val images = item.items
            val imageView = imageView

            // Only the first image is bound, even when the item has more.
            when {
                images.isEmpty() -> {}
                images.size >= 1 -> {
                    images[0].bind(imageView)
                }
            }
        }
    }

}
