/*
 * Draws an animated spinner of two rounded arcs half a turn apart, each drawn over an offset
 * shadow copy of itself. The constructor reads XML attributes over the field defaults and only
 * then sets up the shared Paint. onSizeChanged builds the two rectangles the arcs are drawn in.
 * Each onDraw advances the angles and calls invalidate to schedule the next frame, while the sweep
 * grows and shrinks between 10 and 160 degrees and turns at each end.
 */
package com.mc.cpyr.module_photo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mc.cpyr.module_photo.PhotoStyleables;

import app.strings.StringDecoderB;

public class RotateLoading extends View {
    private int color = Color.WHITE;
    /**
     * Field initializers run after the View constructor has attached the context, so getResources
     * works here; any XML attribute values replace these dp defaults.
     */
    private int strokeWidth = dpToPx(6);
    private int shadowOffset = dpToPx(2);
    private boolean running = true;

    private Paint paint = new Paint();
    private RectF innerRect;
    private RectF outerRect;
    private int startAngle = 10;
    private int secondStartAngle = 190;
    private float sweepAngle;
    private boolean growing = true;


    public RotateLoading(Context context) {
        this(context, null);
    }


    public RotateLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RotateLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        // Must follow readAttributes so the paint gets the attribute color and stroke width rather
        // than the defaults.
        initPaint();
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initPaint() {
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void readAttributes(AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, PhotoStyleables.rotateLoading);
        color = typedArray.getColor(PhotoStyleables.rotateLoadingColor, color);
        // getDimension already yields pixels, so XML widths are not converted again, unlike the dp
        // values passed to setWidth and setShadowOffset; the cast drops any fraction.
        strokeWidth = (int) typedArray.getDimension(PhotoStyleables.rotateLoadingWidth, strokeWidth);
        shadowOffset = (int) typedArray.getDimension(PhotoStyleables.rotateLoadingShadowOffset, shadowOffset);
        running = typedArray.getBoolean(PhotoStyleables.rotateLoadingRunning, running);
        startAngle = typedArray.getInt(PhotoStyleables.rotateLoadingStartAngle, startAngle);
        secondStartAngle = typedArray.getInt(PhotoStyleables.rotateLoadingSecondStartAngle, secondStartAngle);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Returning without calling invalidate means no further frame is scheduled.
        if (!running) return;

        //draw shadow
        paint.setColor(Color.parseColor(StringDecoderB.decryptString(new byte[]{}, 30)));
        canvas.drawArc(outerRect, startAngle, sweepAngle, false, paint);
        canvas.drawArc(outerRect, secondStartAngle, sweepAngle, false, paint);


        //draw foreground
        paint.setColor(color);
        canvas.drawArc(innerRect, startAngle, sweepAngle, false, paint);
        canvas.drawArc(innerRect, secondStartAngle, sweepAngle, false, paint);

        //changing the position of the start angle
        startAngle += 10;
        // Each frame turns both arcs by 10 degrees. A value above 360 wraps, so 355 becomes 365
        // and then 5, while exactly 360 is kept.
        secondStartAngle += 10;
        //make the angle start from 0 again
        if (startAngle > 360) {
            startAngle = startAngle - 360;
        }
        if (secondStartAngle > 360) {
            secondStartAngle = secondStartAngle - 360;
        }
        //changing the sweepAngle
        if (growing) {
            if (sweepAngle < 160) {
                sweepAngle += 2.5;
                invalidate();
            }
        } else {
            if (sweepAngle > 10) {
                sweepAngle -= 5;
                invalidate();
            }
        }
        //this condition is to check if the sweepAngle is reached its limit to make it change direction
        if (sweepAngle == 160 || sweepAngle == 10) {
            growing = !growing;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every resize restarts the sweep at the bottom of its range.
        sweepAngle = 10;
        // Insets the arcs by twice the stroke width so the rounded stroke fits inside the view;
        // strokeWidth 18 in a 200 by 200 view gives a rectangle from 36 to 164.
        final int topAndLeft = strokeWidth * 2;
        innerRect = new RectF(topAndLeft, topAndLeft,
                w - topAndLeft,
                h - topAndLeft);

        // The same rectangle moved right and down by shadowOffset; with an offset of 6 it spans 42
        // to 170.
        outerRect = new RectF(topAndLeft + shadowOffset, topAndLeft + shadowOffset,
                w - topAndLeft + shadowOffset,
                h - topAndLeft + shadowOffset);
    }

    public void setColor(int color) {
        // onDraw reapplies this field to the paint on every frame, so the new color shows on the
        // next draw.
        this.color = color;
    }

    public void setShadowOffset(int shadowOffset) {
        // The value is converted from dp, and outerRect picks it up only when onSizeChanged next
        // rebuilds the rectangles.
        this.shadowOffset = dpToPx(shadowOffset);
    }

    public void setWidth(int strokeWidth) {
        this.strokeWidth = dpToPx(strokeWidth);
        paint.setStrokeWidth(this.strokeWidth);
    }
}
