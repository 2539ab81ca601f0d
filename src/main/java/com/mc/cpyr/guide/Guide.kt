/*
 * Puts a highlight overlay on an activity's content frame. show attaches one full-size MaskView.
 * Its layout pass maps the target view into the mask's own coordinates, grows that rect by the
 * padding and moves each component beside it. Its draw pass dims everything and clears the target
 * rect. The Guide reads every setting from its Builder while the mask lives.
 */
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mc.cpyr.guide.config.GuideComponent
import com.mc.cpyr.guide.listener.OnGuideClickListener
import com.mc.cpyr.guide.listener.OnVisibilityChangedListener

/**
 * A guide over an activity: a dim mask over its content with the target view cut out (unless the mask overlays the
 * target), and components placed around the target. A tap goes to the click listener; it closes the guide when the
 * listener answers true (or when there is none).
 */
class Guide private constructor(private val b: Builder) {
    private var mask: MaskView? = null

    /**
     * Also false if other code detached the mask, which lets show build a new one.
     */
    val isShowing: Boolean
        get() = mask?.parent != null

    /**
     * Ignored while showing. Each show makes a new MaskView, so components are inflated again, and
     * onShown runs after the mask is attached.
     */
    fun show(activity: Activity) {
        if (isShowing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = MaskView(activity)
        content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = view
        b.visibilityListener?.onShown()
    }

    /**
     * Does nothing before any show. Clearing mask lets a later show start over; onDismiss runs
     * after the removal.
     */
    fun dismiss() {
        val view = mask ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        mask = null
        b.visibilityListener?.onDismiss()
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val target = RectF()

        init {
            // FrameLayout skips onDraw by default, which would leave out both the dim and the
            // cutout.
            setWillNotDraw(false)
            // In its own software layer the CLEAR paint erases only this view's dim pixels, so the
            // activity shows through the hole instead of black.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            paint.color = Color.argb(b.alpha, 0, 0, 0)
            val inflater = LayoutInflater.from(context)
            // Components are added in Builder order, so child i is components[i]; onLayout relies
            // on that pairing.
            b.components.forEach { addView(it.getView(inflater), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            val r = Rect()
            val origin = IntArray(2).also { getLocationInWindow(it) }
            val at = IntArray(2)
            b.targetView?.let { t -> t.getLocationInWindow(at); r.set(at[0], at[1], at[0] + t.width, at[1] + t.height) }
            // Turns window coordinates into mask coordinates: a target at (100, 300) in the
            // window, under a mask at (0, 80), gets top 220.
            r.offset(-origin[0], -origin[1])
            // A negative inset grows every side: padding 8 turns a 200x100 target into 216x116.
            r.inset(-b.padding, -b.padding)
            target.set(r)
            val density = resources.displayMetrics.density
            b.components.forEachIndexed { i, c -> place(getChildAt(i), c, r, density) }
        }

        /**
         * Example: r is (100, 220, 300, 320) and an 80x40 child has ANCHOR_BOTTOM and FIT_CENTER,
         * which gives x 160 and y 320. A 10 dp y offset at density 3 adds 30, so top becomes 350.
         */
        private fun place(child: View, c: GuideComponent, r: Rect, density: Float) {
            val w = child.measuredWidth
            val h = child.measuredHeight
            // LEFT and RIGHT put the child just outside that edge of the target. Other anchors,
            // ANCHOR_OVER too, align the child by fit position, and any fit other than START or
            // END centers it.
            val x = when (c.getAnchor()) {
                GuideComponent.ANCHOR_LEFT -> r.left - w
                GuideComponent.ANCHOR_RIGHT -> r.right
                else -> when (c.getFitPosition()) {
                    GuideComponent.FIT_START -> r.left
                    GuideComponent.FIT_END -> r.right - w
                    else -> r.centerX() - w / 2
                }
            }
            val y = when (c.getAnchor()) {
                GuideComponent.ANCHOR_TOP -> r.top - h
                GuideComponent.ANCHOR_BOTTOM -> r.bottom
                else -> when (c.getFitPosition()) {
                    GuideComponent.FIT_START -> r.top
                    GuideComponent.FIT_END -> r.bottom - h
                    else -> r.centerY() - h / 2
                }
            }
            val left = x + (c.getXOffset() * density).toInt()
            val top = y + (c.getYOffset() * density).toInt()
            child.layout(left, top, left + w, top + h)
        }

        /**
         * corner is the radius in px, and 0 gives square corners. With overlayTarget set, the
         * target stays dimmed like the rest.
         */
        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            if (!b.overlayTarget) canvas.drawRoundRect(target, b.corner.toFloat(), b.corner.toFloat(), clear)
        }

        /**
         * Only ACTION_UP is checked. With no listener the ?. call yields null, which is not false,
         * so the guide closes.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val onTarget = target.contains(event.x, event.y)
                if (b.clickListener?.onGuideClick(this, onTarget) != false) dismiss()
            }
            return !b.outsideTouchable || target.contains(event.x, event.y).not()
        }
    }

    class Builder {
        internal var targetView: View? = null
        internal var alpha = 150
        internal var corner = 0
        internal var padding = 0
        internal var outsideTouchable = false
        internal var overlayTarget = false
        internal var visibilityListener: OnVisibilityChangedListener? = null
        internal var clickListener: OnGuideClickListener? = null
        internal val components = mutableListOf<GuideComponent>()

        fun setTargetView(v: View) = apply { targetView = v }
        fun setAlpha(a: Int) = apply { alpha = a }
        fun setHighlightCorner(px: Int) = apply { corner = px }
        fun setHighlightPadding(px: Int) = apply { padding = px }
        fun setOutsideTouchable(b: Boolean) = apply { outsideTouchable = b }
        fun setOverlayTarget(b: Boolean) = apply { overlayTarget = b }
        fun setOnVisibilityChangedListener(l: OnVisibilityChangedListener) = apply { visibilityListener = l }
        fun setOnGuideClickListener(l: OnGuideClickListener) = apply { clickListener = l }
        fun addComponent(c: GuideComponent) = apply { components.add(c) }
        /**
         * The Guide keeps this Builder, not a copy, so later setter calls apply on the next layout
         * or draw.
         */
        fun create(activity: Activity): Guide = Guide(this)
    }
}
