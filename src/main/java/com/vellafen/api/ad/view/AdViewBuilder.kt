/*
 * Base for native ad layouts: a subclass supplies the root view and optional slot views, and
 * createView fills each present slot from an AdViewData. Every filled slot is collected into a
 * list. That list goes to the data's clickable-views callback once the container is in a window,
 * or immediately if it already is. The close view gets a ClickHandler for the same data, and
 * handleClick forwards a click to the data's own listener.
 */
package com.vellafen.api.ad.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.strings.StringDecoderA
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.image.ImageLoaderImpl
import com.vellafen.api.model.FragmentBoolCallback

abstract class AdViewBuilder : AdViewSpec {
    companion object {
        private val TAG = StringDecoderA.decode(byteArrayOf(), 13);

        /**
         * Does nothing when the data has no click listener.
         */
        @JvmStatic
        fun handleClick(viewData: AdViewData, view: View) {
            viewData.getClickListener()?.onClick(view)
        }
    }

    /**
     * getRoot runs before any slot getter, so a subclass can build its view tree there and return
     * its children from the getters. Slots are visited in a fixed order (media, title,
     * description, action, icon, logo), and that is also the order of the list passed to the
     * callback; the close view is never in that list.
     */
    open fun createView(ctx: Context, container: ViewGroup, viewData: AdViewData): View {
        val root: View = getRoot(ctx, container, viewData)

        val clickableViews = ArrayList<View>();

        getMediaContainer()?.let {
            clickableViews.add(it);
            // Clearing first keeps a reused media container from holding an earlier ad's view;
            // with no media view, the container is left empty.
            it.removeAllViews()
            viewData.getMediaView()?.let { mediaView -> it.addView(mediaView) }

        }

        getTitleView()?.let {
            clickableViews.add(it);
            it.text = viewData.getTitle()
        }

        getDescView()?.let {
            clickableViews.add(it);
            it.text = viewData.getBody()
        }

        getActionButtonView()?.let {
            clickableViews.add(it);
            it.text = viewData.getActionText()
        }

        // The advertiser string is passed as the image data. The size comes from the icon's layout
        // params, with 0 for both when it has none; a WRAP_CONTENT width, for instance, is passed
        // through as -2.
        getIconView()?.let {
            clickableViews.add(it);
            ImageLoaderImpl.getInstance()
                .loadImageScaled(
                    it,
                    viewData.getAdvertiser(), it.layoutParams?.width ?: 0,
                    it.layoutParams?.height ?: 0
                )
        }

        getLogoView()?.let {
            clickableViews.add(it);
            // A null image clears whatever bitmap the logo view held.
            it.setImageBitmap(viewData.getImage())
        }

        // 关闭广告回调
        getCloseView()?.setOnClickListener(ClickHandler(viewData))


        // If the container is never attached, the callback never runs.
        if (ViewCompat.isAttachedToWindow(container)) {
            val clickableViews1: FragmentBoolCallback<ViewGroup?, List<View?>>? =
                viewData.getClickableViews()
            clickableViews1?.invoke(container, clickableViews)
        } else {
            container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first makes the callback run only once, on the first
                    // attach.
                    container.removeOnAttachStateChangeListener(this)
                    val clickableViews1: FragmentBoolCallback<ViewGroup?, List<View?>>? =
                        viewData.getClickableViews()
                    clickableViews1?.invoke(container, clickableViews)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    //ignore
                }
            })
        }


        return root
    }

    abstract fun getRoot(
        ctx: Context,
        container: ViewGroup,
        viewData: AdViewData
    ): View

    /**
     * Each slot getter defaults to null, which makes createView skip that slot.
     */
    open fun getMediaContainer(): ViewGroup? = null

    open fun getTitleView(): TextView? = null

    open fun getDescView(): TextView? = null

    open fun getActionButtonView(): TextView? = null

    open fun getIconView(): ImageView? = null

    open fun getLogoView(): ImageView? = null

    open fun getCloseView(): View? = null
}
