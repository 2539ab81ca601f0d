/*
 * Shows a NodeItem in the cover card layout, using the same create, bind and click path as the
 * other card binders. Each holder sizes its cover image once, from the screen width, when it is
 * created, so every cover has the same size whatever image is loaded. bind fills the three text
 * views from the item's footer, subtitle and title and binds the first image. It calls the tracker
 * on the item view only when there was an image to bind.
 */
package com.tz.gg.zz.nfs.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.app.ScreenMetrics
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.kits.textscale2.TextScaler
import com.tz.gg.databinding.LayoutIds
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.ResourceIds
import kotlin.math.roundToInt

class CoverCardBinder(
    val listener: ItemClickListener
) : ItemViewBinder<NodeItem, CoverCardBinder.CoverCardViewHolder>() {

    override fun onBindViewHolder(
        holder: CoverCardViewHolder,
        item: NodeItem
    ) {
        getPosition(holder)
            .takeIf { it != RecyclerView.NO_POSITION }
            ?.let { holder.bind(item, it) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CoverCardViewHolder {
        val view = inflater.inflate(LayoutIds.itemCoverCard, parent, false)
        return CoverCardViewHolder(view)
    }

    inner class CoverCardViewHolder(itemView: View) : TaggedViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(ResourceIds.title)
        private val subtitleView: TextView = itemView.findViewById(ResourceIds.subtitle)
        private val sourceView: TextView   = itemView.findViewById(ResourceIds.source)
        private val imageView: ImageView = itemView.findViewById(ResourceIds.image)
        private val exposureTracker = TextScaler()

        init {
            // The listener reads the stored item at click time, so a recycled holder reports the
            // item it shows now, and the click is dropped if no NodeItem is stored.
            itemView.setOnClickListener {
                listener.onItemClick(boundData() as? NodeItem ?: return@setOnClickListener, it)
            }

            // Cover takes 133/360 of the screen width with a 0.56 aspect ratio
            imageView.layoutParams?.let { params ->
                params.width = ScreenMetrics.instance.screenWidth()  * 133 / 360
                // The width is multiplied before it is divided, so integer math keeps its
                // precision. On a 1080 px wide screen the width is 1080 * 133 / 360 = 399, and the
                // height is 399 * 0.56 = 223.44, rounded to 223.
                params.height = (params.width * 0.56f).roundToInt()
                imageView.layoutParams = params
            }
        }

        fun bind(item: NodeItem, @Suppress("UNUSED_PARAMETER") position: Int) {
            item.onChanged(itemView)
            bindData(item)

            titleView.text = item.footer
            subtitleView.text = item.subtitle
            sourceView.text = item.title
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
