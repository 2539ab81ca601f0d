/*
 * Holds the views of one camera list card, each looked up once by resource id when the holder is
 * created, so binding code can set them directly without searching the view tree on every bind.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.lib_camera.ResIds

class CameraItemViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view)
{
    val cardView: CardView = view.findViewById( ResIds.CARD_VIEW )
    val imageView: ImageView = view.findViewById( ResIds.CARD_IMAGE_VIEW )
    val titleText: TextView = view.findViewById( ResIds.CARD_IMAGE_TITLE )
    val subtitleText: TextView = view.findViewById( ResIds.CARD_IMAGE_SUBTITLE )
    /**
     * The first extra text slot is exposed as the duration field.
     */
    val durationText: TextView = view.findViewById( ResIds.CARD_IMAGE_EXTRA_1 )
    val sizeText: TextView = view.findViewById( ResIds.CARD_IMAGE_EXTRA_2 )
    val loadingView: View = view.findViewById( ResIds.CARD_LOADING )
}
