/*
 * Renders MineEntry rows in a RecyclerView: each holder inflates the icon layout, binds the entry
 * through data binding and, for type 0, swaps the animation view out for a static icon. Taps are
 * debounced and passed to the base adapter's listener along with the tapped position and item.
 */
package com.vellafen.module.mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.baselib.base2.BindingAdapter
import com.vellafen.module.mine.ItemLayouts
import com.vellafen.module.mine.MineIcons
import com.vellafen.module.mine.databinding.IconItemBinding
import com.vellafen.module.mine.model.MineEntry
import com.vellafen.openlib.click.setDebouncedClick

class IconItemDelegate : BindingAdapter<MineEntry>() {

    inner class IconViewHolder(view: View) : BindingAdapter.BindingViewHolder<MineEntry, IconItemBinding>(view) {

        init {
            // Set up once per holder in init rather than in bind, so a recycled holder never gains
            // a second handler; when no listener is set, the tap does nothing.
            setDebouncedClick(view) { clicked: View ->
                listener?.also {
                    // The position is read when the tap happens, not at bind time, so it still
                    // points at the right item if rows moved after binding.
                    val position = layoutPosition
                    it.onItemClick(clicked, position, this@IconItemDelegate.adapter.items[position] as MineEntry)
                }
            }
        }

        override fun bind(itemData: MineEntry) {
            binding.setItem(itemData)
            // Only type 0 changes the views here; any other type leaves visibility and image as
            // the layout or an earlier bind set them.
            when (itemData.type) {
                0 -> showIcon(MineIcons.entryIcon)
            }
        }

        // Hides the animation view and shows the static icon instead.
        private fun showIcon(resId: Int) {
            binding.animationView.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(resId)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself, while passing
        // parent still lets the layout's params resolve.
        return IconViewHolder(inflater.inflate(ItemLayouts.iconItem, parent, false))
    }
}
