/*
 * Renders a feed item as a row with three texts and up to three images in a MultiType list. At
 * creation the holder sizes the images' shared parent from the screen width and hooks a click
 * listener that reports the item held in its tag. onBindViewHolder calls bind only while the
 * holder has an adapter position, and bind fills the texts, the image slots and the tag.
 */
package com.tz.gg.zz.nfs.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.app.ScreenInfo
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.kits.textscale2.TextScaler
import com.tz.gg.databinding.LayoutIds
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.ResourceIds
import kotlin.math.roundToInt

class ThreeImageViewBinder(
    val listener: ItemClickListener
) : ItemViewBinder<NodeItem, ThreeImageViewBinder.ThreeImageViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ThreeImageViewHolder =
        ThreeImageViewHolder(inflater.inflate(LayoutIds.itemThreeImages, parent, false))

    override fun onBindViewHolder(holder: ThreeImageViewHolder, item: NodeItem) {
        val position = getPosition(holder)
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(item, position)
        }
    }

    inner class ThreeImageViewHolder(view: View) : TaggedViewHolder(view) {
        private val titleView: TextView = view.findViewById(ResourceIds.title)
        private val subtitleView: TextView = view.findViewById(ResourceIds.subtitle)
        private val footerView: TextView = view.findViewById(ResourceIds.footer)
        private val imageViews: Array<ImageView> = arrayOf(
            view.findViewById(ResourceIds.image1),
            view.findViewById(ResourceIds.image2),
            view.findViewById(ResourceIds.image3),
        )
        private val tracker = TextScaler()

        init {
            view.setOnClickListener {
                val node = tag as? NodeItem
                if (node != null) {
                    listener.onItemClick(node, it)
                }
            }
            val lp = imageViews.first().parent as ViewGroup
            // If the parent has no layout params yet, its height stays as inflated.
            lp.layoutParams?.apply {
                val screenWidth = ScreenInfo.instance.screenWidth()
                val density = view.context.resources.displayMetrics.density
                // Row height: a third of the width left after the margins, at a 1.4:1 aspect ratio.
                val panelSize = screenWidth - (12 * density * 2).toInt() - density * 4 * 2
                // Example: a screen width of 1080 at density 3 gives 1080 - 72 - 24 = 984, a third
                // rounds to 328, and 328 / 1.4 rounds to 234 pixels.
                height = ((panelSize / 3.0f).roundToInt() / 1.4f).roundToInt()
                // Assigning the params back makes the parent take the new height.
                lp.layoutParams = this
            }
        }

        fun bind(item: NodeItem, adapterPosition: Int) {
            item.onChanged(itemView)
            tag = item

            titleView.text = item.footer
            subtitleView.text = item.subtitle
            footerView.text = item.title

            val images = item.items
            imageViews.forEachIndexed { i, imageView ->
                if (i > images.lastIndex) {
                    imageView.visibility = View.INVISIBLE
                } else {
                    imageView.visibility = View.VISIBLE
                    images[i].bind(imageView)
                }
            }
            tracker.track(this.itemView)
        }
    }
}
