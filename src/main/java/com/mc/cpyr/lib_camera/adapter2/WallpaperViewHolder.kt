/*
 * Looks up every view of a wallpaper card once per holder. The binder then fills the texts, sizes
 * and loads the image, and toggles the loading view through these fields.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.lib_camera.ResIds

class WallpaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val card: CardView = itemView.findViewById(ResIds.wallpaperCard)
    val image: ImageView = itemView.findViewById(ResIds.wallpaperImage)
    val badge: ImageView = itemView.findViewById(ResIds.wallpaperBadge)
    val title: TextView = itemView.findViewById(ResIds.wallpaperTitle)
    val subtitle: TextView = itemView.findViewById(ResIds.wallpaperSubtitle)
    val description: TextView = itemView.findViewById(ResIds.wallpaperDescription)
    /**
     * The binder changes only the visibility of this view.
     */
    val progressBar: TextView = itemView.findViewById(ResIds.wallpaperLoading)
}
