/*
 * Looks up the photo row's image and badge views once, when the holder is created, so each later
 * bind reuses them.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.lib_camera.ResIds

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = itemView.findViewById(ResIds.photoImage)
    val badge: ImageView = itemView.findViewById(ResIds.photoBadge)
}
