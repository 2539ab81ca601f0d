/*
 * A CardView that clips its drawing to a rounded rectangle in which each corner has its own
 * radius. The four radii are read from XML once, at construction, and default to 0, which gives a
 * square corner. Each onDraw rebuilds one reused Path from the view's current drawing rect and
 * clips the canvas before the card draws itself.
 */
package com.mc.cpyr.molule_change_background.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.mc.cpyr.molule_change_background.StyleableIds

class RadiusCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0
) :CardView(context ,attrs,defStyleAttr){
     private val topLeftRadius:Float
     private val topRightRadius:Float
     private val bottomLeftRadius:Float
     private val bottomRightRadius:Float

     /**
      * Reused across frames and reset at the start of each draw, so no path is allocated per
      * frame.
      */
     private val path=Path()
    /**
     * Each read allocates a fresh Rect and RectF. getDrawingRect also accounts for the view's
     * scroll offset.
     */
    val rectF:RectF
        get() {
            val rect=Rect()
            getDrawingRect(rect)
            return RectF(rect)
        }
    init {
        val typedArray=context.obtainStyledAttributes(attrs,StyleableIds.RadiusCardView)
        topLeftRadius= typedArray.getDimension(StyleableIds.RadiusCardView_topLeftRadius,0f)
        topRightRadius=typedArray.getDimension(StyleableIds.RadiusCardView_topRightRadius,0f)
        bottomLeftRadius=typedArray.getDimension(StyleableIds.RadiusCardView_bottomLeftRadius,0f)
        bottomRightRadius=typedArray.getDimension(StyleableIds.RadiusCardView_bottomRightRadius,0f)
        // The TypedArray is recycled only after all four dimensions have been read.
        typedArray.recycle()
    }
    override fun onDraw(canvas: Canvas) {

        //获取矩形bounds
        val rectF=rectF
        path.reset()
        // The array takes x/y radius pairs in clockwise order from the top-left. Each corner uses
        // the same value for x and y, so every corner is a circular arc.
        path.addRoundRect(rectF,floatArrayOf(topLeftRadius,topLeftRadius,
            topRightRadius,topRightRadius,
            bottomRightRadius,bottomRightRadius,
            bottomLeftRadius,bottomLeftRadius,
        ),Path.Direction.CW)
        // The clip is applied before super.onDraw so the card's drawing is cut to the rounded
        // corners.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
