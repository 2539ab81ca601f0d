/*
 * Draws a scratch card: an optional background image from a styled attribute, covered by an opaque
 * bitmap that touch strokes erase. onMeasure allocates the cover at the measured size and fills it
 * with a decoded color. onTouchEvent extends one shared Path and calls invalidate. onDraw paints
 * the background, erases the path from the cover with DST_OUT, and then paints the cover on top.
 * onMeasure must run before onDraw, since onDraw dereferences scratchBitmap with !!.
 */
package com.mc.cpyr.module_scratchers.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.dn.vi.app.cm.log.AppLog
import com.mc.cpyr.module_scratchers.ScratchersStyleableIds
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class ScratchView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {

    /**
     * A new tagged logger is looked up on every access; it is not stored.
     */
    private val log: AppLog.Logger
        get() = AppLog.tag(ScratchView::class.java.simpleName)

    /**
     * Holds every stroke since the view was created and is never reset, so each draw erases the
     * whole history again.
     */
    private val scratchPath = Path()
    private var scratchBitmap: Bitmap? = null
    private var backgroundBitmap: Bitmap? = null

    private val paint = Paint()
    private var canvas: Canvas? = null

    private var lastX: Int = 0
    private var lastY: Int = 0

    init {
        val array = context.obtainStyledAttributes(attributeSet, ScratchersStyleableIds.styleableIds)
        backgroundBitmap = array.getDrawable(ScratchersStyleableIds.zeroValue)?.toBitmap()
        array.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        backgroundBitmap?.let { canvas?.drawBitmap(it, 0f, 0f, null) }
        drawScratchPath()
        canvas?.drawBitmap(scratchBitmap!!, 0f, 0f, null)
    }

    /**
     * Each measure pass creates a fresh cover, and the next onDraw replays the full path onto it.
     * coerceAtLeast(1) stops createBitmap from getting a zero size, so a 0x0 measure gives a 1x1
     * cover.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Cover layer that is scratched away on top of the background
        scratchBitmap = Bitmap.createBitmap(measuredWidth.coerceAtLeast(1), measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Drawing through this canvas writes straight into scratchBitmap, which is how the erasing
        // in drawScratchPath persists.
        canvas = Canvas(scratchBitmap!!)
        configurePaint()
        canvas!!.drawColor(Color.parseColor(StringDecoderB.decode(byteArrayOf(), 168)))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val currentX = event.x.toInt()
        val currentY = event.y.toInt()

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = currentX
                lastY = currentY
                scratchPath.moveTo(currentX.toFloat(), currentY.toFloat())
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(currentX - lastX)
                val dy = Math.abs(currentY - lastY)
                // A move must exceed 3 px on at least one axis to add a segment. For example,
                // (10,10) to (12,13) is skipped, yet lastX and lastY still update, so a drag
                // creeping 2 px per event never extends the path.
                if (dx > 3 || dy > 3) {
                    scratchPath.lineTo(currentX.toFloat(), currentY.toFloat())
                }
                lastX = currentX
                lastY = currentY
            }
        }
        // Triggers onDraw, which applies the updated path to the cover.
        invalidate()
        // Returning true claims the gesture, so later MOVE events keep arriving after DOWN.
        return true
    }

    // Erases the cover layer along the touched path
    private fun drawScratchPath() {
        // DST_OUT clears cover pixels wherever the stroke is drawn, exposing the background
        // beneath.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas?.drawPath(scratchPath, paint)
    }

    private fun configurePaint() {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        // Strokes are 80 px wide with round caps and joins, so even a single point erases a disc.
        paint.strokeWidth = 80f
    }


}
