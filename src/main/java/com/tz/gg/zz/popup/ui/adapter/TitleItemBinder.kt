/*
 * Binds PopupTask items as title rows in a MultiType list. The holder caches the title, state icon
 * and progress bar. Each bind sets the name and shows exactly one of the icon or the progress bar,
 * according to the task's state.
 */
package com.tz.gg.zz.popup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.databinding.LayoutIds
import com.tz.gg.databinding.ResourceIds
import com.tz.gg.zz.popup.entity.PopupTask

class TitleItemBinder : ItemViewBinder<PopupTask, TitleItemBinder.TitleHolder>() {

    override fun onBindViewHolder(holder: TitleHolder, item: PopupTask) {
        holder.titleView.text = item.name
        // State 3 shows the icon. State 2 and every other value, such as 0 or 5, show the progress
        // bar instead.
        when (item.state) {
            2 -> {
                // Both views are set on every bind because recycled holders keep the visibility
                // from their last item.
                holder.iconView.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
            }
            3 -> {
                holder.iconView.visibility = View.VISIBLE
                holder.progressBar.visibility = View.GONE
            }
            else -> {
                holder.iconView.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleHolder {
        val itemView = inflater.inflate(LayoutIds.titleItem, parent, false)
        return TitleHolder(itemView)
    }

    inner class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ResourceIds.titleText)
        val iconView: ImageView = itemView.findViewById(ResourceIds.stateIcon)
        val progressBar: ProgressBar = itemView.findViewById(ResourceIds.progressBar)
    }
}
