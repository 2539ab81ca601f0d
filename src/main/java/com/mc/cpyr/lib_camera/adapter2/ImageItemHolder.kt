/*
 * Holds the row's RelativeLayout, which is the click target, and its ImageView. Both are found by
 * resource id once, when the holder is created.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.lib_camera.ResIds

class ImageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: RelativeLayout = itemView.findViewById(ResIds.container)
    val imageView: ImageView = itemView.findViewById(ResIds.image)
}
