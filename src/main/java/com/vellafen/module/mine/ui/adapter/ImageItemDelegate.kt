/*
 * Renders MineSummary rows: each holder binds the summary, then sizes its container by type and,
 * for type 1, loads the summary's value as a rounded image through Glide. Type 1 rows are 60dp
 * tall and every other type is 48dp, and no click handling is set up.
 */
package com.vellafen.module.mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.image.GlideApp
import com.vellafen.baselib.base2.BindingAdapter
import com.vellafen.baselib.util.DpUtils
import com.vellafen.module.mine.ItemLayouts
import com.vellafen.module.mine.MineIcons
import com.vellafen.module.mine.databinding.ImageItemBinding
import com.vellafen.module.mine.display.RoundedOptions
import com.vellafen.module.mine.model.MineSummary

class ImageItemDelegate : BindingAdapter<MineSummary>() {

    inner class ImageViewHolder(view: View) : BindingAdapter.BindingViewHolder<MineSummary, ImageItemBinding>(view) {

        override fun bind(itemData: MineSummary) {
            binding.setItem(itemData)
            // The container's existing params object is changed in place for either branch rather
            // than being replaced.
            val params = binding.container.layoutParams
            when (itemData.type) {
                1 -> {
                    params.height = DpUtils.dp(60F)
                    // The same drawable is shown while loading and again if the load fails, so the
                    // slot is never blank; rounding comes from the shared request options.
                    GlideApp.with(binding.image).load(itemData.value).placeholder(MineIcons.imagePlaceholder).error(MineIcons.imagePlaceholder)
                        .apply(RoundedOptions.roundedOptions())
                        .into(binding.image)
                }
                else -> {
                    // Types other than 1 get the shorter height and no image request.
                    params.height = DpUtils.dp(48F)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return ImageViewHolder(inflater.inflate(ItemLayouts.imageItem, parent, false))
    }
}
