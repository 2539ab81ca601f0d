/*
 * Shows a list of phrase items in a RecyclerView, each row holding a label and an icon that is
 * green when the item is enabled and gray otherwise. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder. Each holder passes taps to the one registered listener, along with
 * the row's layout position and item. setList swaps the whole list and redraws every row, and a
 * null list counts as zero rows.
 */
package com.mc.cpyr.module_phrase.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_phrase.R
import com.mc.cpyr.module_phrase.model.PhraseItem
import com.vellafen.openlib.click.setDebouncedClickListener
import org.jetbrains.anko.imageResource

class ItemAdapter(items: List<PhraseItem?>?) :
    RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
    /**
     * Readable from outside but replaced only through setList, so every replacement also triggers
     * a redraw.
     */
    var items: List<PhraseItem?>? = items
        private set
    private var listener: OnItemClickListener? = null

    inner class ItemViewHolder : RecyclerView.ViewHolder,
        View.OnClickListener {
        val icon: AppCompatImageView
        val text: AppCompatTextView

        constructor(view: View) : super(view) {
            icon = view.findViewById(R.id.item_icon)
            text = view.findViewById(R.id.item_text)
            // Registers the holder itself as the row's click handler, so taps on the whole row
            // reach onClick below.
            setDebouncedClickListener(view,this)
        }

        override fun onClick(view: View?) {
            if (null != listener) {
                // layoutPosition is the row's position as currently drawn, which matches what the
                // user tapped, and it indexes straight into items.
                val position = this@ItemViewHolder.layoutPosition
                // The item passed is null when the list is null or holds a null entry at that
                // position.
                listener!!.onItemClick(view, position, items?.get(position))
            }
        }
    }

    /**
     * Returns null when no row is laid out at that position, for example one scrolled off screen.
     */
    fun getIconAt(view: RecyclerView, position: Int):View? {
        val holder = view.findViewHolderForLayoutPosition(position)
        return if (holder is ItemViewHolder) {
            holder.icon
        } else {
            null
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int,  item: PhraseItem?)
    }

    /**
     * Each bound item gets its id overwritten with its row position, so the third row's item gets
     * id 2. A null entry leaves the label empty and shows the gray icon.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        var item:PhraseItem? = null
        if (items != null)  {
            item = items!![position]
            item?.id = position
        }
        holder.text.text = item?.text
        if (item != null && item.enabled) {
            holder.icon.imageResource = com.mc.cpyr.module_phrase.R.drawable.dbe_icon_tag_state_green_23
        } else {
            holder.icon.imageResource = com.mc.cpyr.module_phrase.R.drawable.dbe_icon_tag_state_gray_23
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            com.mc.cpyr.module_phrase.R.layout.module_phrase_item_item, parent, false)
        return ItemViewHolder(itemView)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount():Int {
        // A null list yields zero rows, so no bind is attempted.
        return if (items == null) 0 else items!!.size
    }

    fun setList(
        items: List<PhraseItem?>?
    ) {
        this.items = items
        // Redraws every row without per-row change animations.
        notifyDataSetChanged()
    }

}
