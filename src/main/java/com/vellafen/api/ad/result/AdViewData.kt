/*
 * Immutable holder for the parts of a native ad that AdViewBuilder reads through its getters. Text
 * fields default to empty strings, and the image, media view and both callbacks default to null. A
 * builder given a bare instance therefore fills text views with empty text and skips the media
 * view and the clickable-views callback.
 */
package com.vellafen.api.ad.result

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.vellafen.api.model.FragmentBoolCallback

/** The native ad's content, as the ad network hands it over. */
class AdViewData(
    private val title: String = "",
    private val body: String = "",
    private val advertiser: String = "",
    private val actionText: String = "",
    private val image: Bitmap? = null,
    private val mediaView: View? = null,
    private val clickListener: View.OnClickListener? = null,
    private val clickableViews: FragmentBoolCallback<ViewGroup?, List<View?>>? = null
) {
    fun getTitle(): String {
        return title
    }

    fun getBody(): String {
        return body
    }

    fun getAdvertiser(): String {
        return advertiser
    }

    fun getActionText(): String {
        return actionText
    }

    fun getImage(): Bitmap? {
        return image
    }

    fun getMediaView(): View? {
        return mediaView
    }

    /**
     * Used by AdViewBuilder.handleClick; when it is null, a click there does nothing.
     */
    fun getClickListener(): View.OnClickListener? {
        return clickListener
    }

    /**
     * AdViewBuilder.createView invokes this with the container and the list of filled slot views
     * once the container is attached to a window.
     */
    fun getClickableViews(): FragmentBoolCallback<ViewGroup?, List<View?>>? {
        return clickableViews
    }

}
