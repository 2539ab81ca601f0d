/*
 * Registers five binders for NodeItem on a MultiType adapter and decides, per item, which one
 * draws it. The linker compares item.detail with four decoder results. Three of them map straight
 * to a binder, and the fourth, like any unmatched value, falls to chooseBinderClass, which picks
 * by image count and the Prefs flag.
 */
package com.tz.gg.zz.nfs.feed

import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.Prefs
import kotlin.reflect.KClass

class FeedItemRouter {

    fun registerBinders(
        registry: MultiTypeAdapter,
        listener: ItemClickListener
    ) {
        registry.register(NodeItem::class)
            .to(
                CoverCardBinder(listener),
                ThreeImageViewBinder(listener),
                SingleImageViewBinder(listener),
                TrackedCardBinder(listener),
                CardItemBinder(listener)
            )
            .withKotlinClassLinker { _, item ->
                when (item.detail) {
                    // Branches are tested top to bottom and the decoder calls run again for every
                    // item linked, so the first equal value wins.
                    StringDecoderA.decryptString(byteArrayOf(), 5) -> SingleImageViewBinder::class
                    StringDecoderA.decryptString(byteArrayOf(), 22) -> TrackedCardBinder::class
                    StringDecoderB.decryptString(byteArrayOf(), 83) -> chooseBinderClass(item)
                    StringDecoderB.decryptString(byteArrayOf(), 254) -> CardItemBinder::class
                    else -> chooseBinderClass(item)
                }
            }
    }

    /**
     * An item with three images gets ThreeImageViewBinder whatever Prefs says. An item with one
     * image or none gets CoverCardBinder when Prefs is disabled and TrackedCardBinder when it is
     * enabled. CardItemBinder and SingleImageViewBinder are never returned here.
     */
    private fun chooseBinderClass(item: NodeItem): KClass<out ItemViewBinder<NodeItem, out RecyclerView.ViewHolder>> {
        return when {
            item.items.size > 1 -> ThreeImageViewBinder::class
            !Prefs.isEnabled() -> CoverCardBinder::class
            else -> TrackedCardBinder::class
        }
    }
}
