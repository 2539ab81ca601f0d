/*
 * Offsets each grid cell so every gap between columns equals spacing, and the outer left and right
 * edges too when includeEdge is set. A cell's shares depend only on its column, the layout
 * position modulo span count, so each item is assumed to span one column.
 */
package com.mc.cpyr.molule_change_background.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表的间距装饰
 */
class GridSpacingDecoration(private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    private lateinit var paint: Paint

    init {
        initPaint()
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as GridLayoutManager?)?.spanCount ?: return
        val position = parent.getChildLayoutPosition(view)
        val columnIndex = position % spanCount
        if (includeEdge) {
            // Example: spacing 30 with 3 columns gives left/right of 30/10, 20/20 and 10/30, so
            // each gap sums to 30.
            rect.left = spacing - columnIndex * spacing / spanCount
            rect.right = (columnIndex + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                rect.top = spacing
            }
            rect.bottom = spacing // item bottom
        } else {
            rect.left = columnIndex * spacing / spanCount
            rect.right = spacing - (columnIndex + 1) * spacing / spanCount
            // Without edges the first row gets no top offset and no cell gets a bottom one.
            if (position >= spanCount) {
                rect.top = spacing // item top
            }
        }
    }

    /**
     * Initialize paint.
     */
    private fun initPaint(){
        paint = Paint()
        paint.color = Color.WHITE
        paint.alpha = 153
        paint.style = Paint.Style.FILL
    }
}
