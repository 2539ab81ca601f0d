/*
 * RecyclerView adapter listing background categories, each an ItemSection with a name and a list
 * of items. A row shows a title with the item count, a description, and the first item's image
 * loaded with Glide, and one row at a time shows a selection marker. A click stores the clicked
 * position as selected, rebinds every row so the marker moves, then passes that row's section to
 * the registered listener.
 */
package com.mc.cpyr.molule_change_background.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.mc.cpyr.molule_change_background.LayoutIds
import com.mc.cpyr.molule_change_background.ViewIds
import com.mc.cpyr.molule_change_background.model.ItemSection

class ChangeBackgroundAdapter(
    private val mContext: Context,
    private val mData: List<ItemSection>
) :
    RecyclerView.Adapter<ChangeBackgroundAdapter.ItemViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private var mListener: OnItemClickListener? = null
    /**
     * Index of the row whose ivBig marker is visible; it starts at 0, so the first row is marked
     * before any click.
     */
    private var mSelectedPosition = 0

    interface OnItemClickListener {
        fun onItemClick(mRecommendInfo: ItemSection)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.mListener = listener
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById<ImageView>(ViewIds.iv_avatar)
        val ivBig: ImageView = itemView.findViewById<ImageView>(ViewIds.iv_big)
        val tvTitle: TextView = itemView.findViewById<TextView>(ViewIds.tv_title)
        val tvDesc: TextView = itemView.findViewById<TextView>(ViewIds.tv_desc)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val itemView: View = mInflater.inflate(LayoutIds.item_background_category, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        // Captured at bind time and handed to the listener by the click handler below.
        val mRecommendInfo = mData[position]
        holder.ivBig.visibility = if (mSelectedPosition == position) View.VISIBLE else View.GONE
        // For an empty section only the avatar is cleared; the title and description are not set
        // in this branch.
        if (mData[position].items.size == 0) {
            //无数据
            holder.ivAvatar.setImageBitmap(null)
        } else {
            //有数据
            val size = mData[position].items.size
            // Title is the section name, a separator string, the item count and a closing
            // parenthesis.
            holder.tvTitle.text = (mData[position].name+StringDecoderB.decryptString(byteArrayOf(), 237)+size+")")

            // Row 0 gets a fixed text; every other row gets extractPrefix of the section name and
            // the first item's text.
            holder.tvDesc.text = if (position == 0) StringDecoderA.decryptString(byteArrayOf(), 197) else extractPrefix(
                mData[position].name, mData[position].items[0].text
            )
            // The first item's text is used as the image source, with DiskCacheStrategy.ALL
            // keeping both the original and transformed images in Glide's disk cache.
            Glide.with(mContext).load(mData[position].items[0].text)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.ivAvatar)
        }


        holder.itemView.setOnClickListener(View.OnClickListener {
            // adapterPosition is read at click time, not the bind-time position, so it reflects
            // later changes to the list; notifyDataSetChanged then rebinds all rows to move the
            // marker.
            mSelectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            if (mListener != null) {
                mListener!!.onItemClick(mRecommendInfo)
            }
        })

    }

    /**
     * Splits url on title as a literal delimiter (Kotlin's split(String) is not a regex) and
     * returns the text before the first occurrence followed by title. Example: title "cat" and url
     * "img/cat/1.jpg" give "img/" + "cat" = "img/cat". If title does not occur, the result is the
     * whole url plus title; a null url gives just title.
     */
    private fun extractPrefix(title: String, url: String?): String {
        val regex = title
        val prefix = url?.split(regex)?.get(0) ?: ""
        return "$prefix$regex"
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
