/*
 * Renders MineItemInfo rows as either a Lottie animation or a static icon, chosen by the item's
 * type, so that after a handled bind exactly one of the two views is visible. Each holder inflates
 * the lottie layout, binds the item through data binding, then picks the view; taps are debounced
 * and sent to the base adapter's listener with the tapped position and item.
 */
package com.vellafen.module.mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoderB
import com.vellafen.baselib.base2.BindingAdapter
import com.vellafen.module.mine.ItemLayouts
import com.vellafen.module.mine.MineIcons
import com.vellafen.module.mine.databinding.LottieItemBinding
import com.vellafen.module.mine.model.MineItemInfo
import com.vellafen.openlib.click.setDebouncedClick

class LottieItemDelegate : BindingAdapter<MineItemInfo>() {

    inner class LottieViewHolder(view: View) : BindingAdapter.BindingViewHolder<MineItemInfo, LottieItemBinding>(view) {

        init {
            // Set up once per holder; with no listener the tap is ignored, and the item is looked
            // up from the adapter's list by layoutPosition when the tap happens.
            setDebouncedClick(view) { clicked: View ->
                listener?.also {
                    val position = layoutPosition

                    it.onItemClick(
                        clicked, position, this@LottieItemDelegate.adapter.items[position] as MineItemInfo
                    )
                }
            }
        }

        // Hides the static icon and plays the given Lottie animation.
        private fun showLottie(animation: String, imagesFolder: String) {
            binding.imageView.visibility = View.GONE
            binding.animationView.visibility = View.VISIBLE
            // The images folder is set before setAnimation so images the composition references
            // resolve from that folder when it loads.
            binding.animationView.imageAssetsFolder = imagesFolder
            binding.animationView.setAnimation(animation)
        }

        // Hides the animation view and shows the static icon instead.
        private fun showImage(resId: Int) {
            binding.animationView.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(resId)
        }

        override fun bind(itemData: MineItemInfo) {
            binding.setItem(itemData)
            // Types 0 and 2 play animations that share one images folder; 1, 3, 4 and 5 show fixed
            // icons; any other type leaves the views as the layout or an earlier bind set them.
            when (itemData.type) {
                // The asset name and folder are decoded on every bind rather than kept in fields.
                0 -> showLottie(
                    StringDecoderB.decode(byteArrayOf(), 103),
                    StringDecoderB.decode(byteArrayOf(), 62)
                )
                1 -> showImage(MineIcons.typeOneIcon)
                2 -> showLottie(
                    StringDecoderB.decode(byteArrayOf(), 128),
                    StringDecoderB.decode(byteArrayOf(), 62)
                )
                3 -> showImage(MineIcons.typeThreeIcon)
                4 -> showImage(MineIcons.typeFourIcon)
                5 -> showImage(MineIcons.typeFiveIcon)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return LottieViewHolder(inflater.inflate(ItemLayouts.lottieItem, parent, false))
    }
}
