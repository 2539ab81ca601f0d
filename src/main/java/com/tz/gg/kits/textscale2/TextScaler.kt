/*
 * Scales the text of tracked TextViews by a shared factor read from ScaleFactorHolder's LiveData.
 * track records the current pixel size of each TextView under a root, applies the current factor,
 * and ties observation to the root's window attachment. Each factor change multiplies the recorded
 * base sizes, so the scaling never compounds. The Listener is told about each resized view and
 * then about the end of every pass.
 */
package com.tz.gg.kits.textscale2

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.util.Function
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tz.gg.pipe.scale.ScaleFactorHolder
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class TextScaler {

    interface Listener {
        fun onTextScaled(view: TextView, newSize: Float)
        fun onScaleApplied()
    }

    /**
     * Holds the view weakly so the scaler's reference does not keep a discarded view alive.
     * Attaching starts observing the scale and detaching stops it.
     */
    private inner class AttachListener(view: View) : View.OnAttachStateChangeListener {
        private val viewRef: WeakReference<View> = WeakReference(view)
        val view: View?
            get() = viewRef.get()

        override fun onViewAttachedToWindow(v: View?) {
            startObserving(v!!)
        }

        override fun onViewDetachedFromWindow(v: View?) {
            stopObserving(v!!)
        }
    }

    /**
     * Maps each recorded view to its text size in pixels at the time it was recorded.
     * LinkedHashMap keeps the apply order equal to the recording order.
     */
    private val scaledViews = LinkedHashMap<View, Float>()
    private var scale: Float = 1.0f
    private var depth = 0
    private var sizeResolver: Function<View, Int>? = null
    private var listener: Listener? = null
    private var attachListener: AttachListener? = null

    /**
     * Only a changed factor is applied again. For example, a 40px base with factor 1.25 becomes
     * 50px, and a later factor of 1.0 restores 40px.
     */
    private val observer = object : Observer<Float> {
        override fun onChanged(t: Float) {
            if (scale != t) {
                scale = t
                applyScaleToViews()
            }
        }
    }

    fun attachTo(view: View) {
        // Attaching to the same view again returns early, so no second listener is added to it.
        if (attachListener?.view == view) {
            return
        }
        val newListener = AttachListener(view)
        this.attachListener = newListener
        view.addOnAttachStateChangeListener(newListener)
        // A view that is already in a window will get no attach callback, so observation starts
        // immediately.
        if (view.isAttachedToWindow) {
            newListener.onViewAttachedToWindow(view)
        }
    }

    /**
     * Accepts a FragmentActivity directly or one level inside a ContextWrapper. Deeper wrapping
     * yields null.
     */
    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        return when {
            context is FragmentActivity -> context
            context is ContextWrapper -> context.baseContext as? FragmentActivity
            else -> null
        }
    }

    fun startObserving(view: View) {
        val owner = findLifecycleOwner(view.context)
        if (owner != null) {
            ScaleFactorHolder.loadMode().scaleLiveData.observe(owner, observer)
        } else {
            ScaleFactorHolder.loadMode().scaleLiveData.observeForever(observer)
        }
    }

    fun stopObserving(view: View) {
        ScaleFactorHolder.loadMode().scaleLiveData.removeObserver(observer)
    }

    fun applyScaleToViews() {
        for ((key, value) in scaledViews) {
            val textView = key as? TextView ?: continue
            // Multiplies the base size by the current factor and sets it in pixels, the same unit
            // that textSize recorded.
            val newSize = value * scale
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
            listener?.onTextScaled(textView, newSize)
        }
        listener?.onScaleApplied()
    }

    fun track(view: View) {
        collectIfOutermost(view)
        syncScale()
        attachTo(view)
    }

    fun syncScale() {
        // Pushes the holder's current factor through the observer, or 1.0 when no value is set
        // yet. Nothing is applied while the factor equals the stored scale.
        observer.onChanged(ScaleFactorHolder.loadMode().scaleLiveData.value ?: 1.0f)
    }

    /** Records text sizes only on the first call; later calls are skipped. */
    fun collectIfOutermost(root: View) {
        if (depth > 0) {
            return
        }
        collectTextViews(root)
    }

    /**
     * Calling this directly bypasses the depth check. After a pass has run, it would then record
     * already-scaled sizes as the new bases.
     */
    fun collectTextViews(root: View) {
        walkViews(root, child = false)
    }

    private fun walkViews(node: View, child: Boolean) {
        // Only the root call increments depth, so depth stays at 1 after the first walk.
        // ViewGroups are recursed into, and TextViews at any depth are recorded.
        if (!child) {
            depth++
        }
        if (node is ViewGroup) {
            for (i in 0 until node.childCount) {
                walkViews(node.getChildAt(i), child = true)
            }
        } else if (node is TextView) {
            recordTextSize(node)
        }
    }

    fun recordTextSize(textView: TextView) {
        val currentSize = textView.textSize
        sizeResolver?.apply(textView) ?: textView.id
        scaledViews[textView] = currentSize
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
