package com.vellafen.api.ad.result

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.vellafen.api.model.FragmentBoolCallback

class AdViewData {
    fun getTitle(): String {
        throw NullPointerException()
    }

    fun getBody(): String {
        throw NullPointerException()
    }

    fun getAdvertiser(): String {
        throw NullPointerException()
    }

    fun getActionText(): String {
        throw NullPointerException()
    }

    fun getImage(): Bitmap? {
        throw NullPointerException()
    }

    fun getMediaView(): View? {
        throw NullPointerException()
    }

    fun getClickListener(): View.OnClickListener? {
        throw NullPointerException()
    }

    fun getClickableViews(): FragmentBoolCallback<ViewGroup?, List<View?>>? {
        throw NullPointerException()
    }

}
