/*
 * Renders phrase tags as cells that combine an icon and a label. onBindViewHolder picks a display
 * state for each tag. A null entry shows only the icon, and empty text hides the whole cell
 * content. An enabled tag shows the selected background with its note, if it has one. A disabled
 * tag shows the normal background with its text. Binding also writes each tag's row position into
 * its weight, and setList replaces the list and redraws it all.
 */
package com.mc.cpyr.module_phrase.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_phrase.R
import com.mc.cpyr.module_phrase.model.PhraseTag
import org.jetbrains.anko.imageResource

class PhraseAdapter(private var phrases: List<PhraseTag?>?):
    RecyclerView.Adapter<PhraseAdapter.PhraseViewHolder>() {

    class PhraseViewHolder : RecyclerView.ViewHolder {
        val icon: AppCompatImageView
        val text: AppCompatTextView

        constructor(view: View): super(view) {
            icon = view.findViewById(R.id.icon)
            text = view.findViewById(R.id.text)
        }
    }

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val item: PhraseTag? = this.phrases?.get(position)

        // No image is set in this branch, so the icon keeps whatever the recycled holder last
        // displayed.
        if (item == null) {
            holder.icon.visibility = View.VISIBLE
            holder.text.visibility = View.GONE
            return
        }

        // Weight is written before the text check, so tags with empty text still receive it; the
        // fifth cell's tag gets weight 4.
        item.weight = position

        // TextUtils.isEmpty is true for both null and "", so either case hides icon and label.
        if (TextUtils.isEmpty(item.text)) {
            holder.icon.visibility = View.GONE
            holder.text.visibility = View.GONE
            return
        }
        holder.icon.visibility = View.VISIBLE

        // An enabled tag never shows its text; with no note the cell is the selected icon alone.
        if (item.enabled) {
            holder.icon.imageResource = com.mc.cpyr.module_phrase.R.drawable.tag_bg_text_selected_05
            // 自己设置了文案，优先显示自己设置的文案
            if (!TextUtils.isEmpty(item.note)) {
                holder.text.visibility = View.VISIBLE
                holder.text.text = item.note
            } else {
                holder.text.visibility = View.GONE
            }
        } else {
            holder.text.visibility = View.VISIBLE
            holder.text.text = item.text
            holder.icon.imageResource = com.mc.cpyr.module_phrase.R.drawable.tag_bg_text_normal_05
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            com.mc.cpyr.module_phrase.R.layout.module_phrase_item_phrase, parent, false)
        return PhraseViewHolder(itemView)
    }

    /**
     * A null list gives zero cells, which keeps the get call in onBindViewHolder from running.
     */
    override fun getItemCount() = this.phrases?.size ?: 0

    fun setList(datas: List<PhraseTag?>?) {
        this.phrases = datas
        // Redraws every cell, which also reassigns every weight from the new positions.
        notifyDataSetChanged()
    }

}
