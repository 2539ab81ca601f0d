/*
 * Binds AppEntry items into a MultiType RecyclerView list. onCreateViewHolder inflates
 * LayoutIds.iconItem, and IconHolder looks up its image and text views once. onBindViewHolder then
 * fills them with the entry's icon and path.
 */
package com.tz.gg.zz.popup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.databinding.LayoutIds
import com.tz.gg.databinding.ResourceIds
import com.tz.gg.zz.popup.entity.AppEntry

class IconItemBinder : ItemViewBinder<AppEntry, IconItemBinder.IconHolder>() {

    override fun onBindViewHolder(holder: IconHolder, item: AppEntry) {
        holder.iconView.setImageDrawable(item.icon)
        holder.textView.text = item.path
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IconHolder {
        val itemView = inflater.inflate(LayoutIds.iconItem, parent, false)
        return IconHolder(itemView)
    }

    /**
     * Views are found once per holder, so rebinding a recycled row does no lookups.
     */
    inner class IconHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(ResourceIds.itemIcon)
        val textView: TextView = itemView.findViewById(ResourceIds.itemText)
    }
}
