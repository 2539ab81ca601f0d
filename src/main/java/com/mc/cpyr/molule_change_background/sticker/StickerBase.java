/*
 * Base for a movable sticker: subclasses supply size, drawable and drawing, and this class holds
 * one Matrix mapping the local box (0,0)-(width,height) to view coordinates. Rotation, centre and
 * hit tests all read that matrix, and the flip flags only reorder the corners from getBoundPoints.
 * The arrays and rect are scratch space reused by every query, so each call overwrites them.
 */
package com.mc.cpyr.molule_change_background.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class StickerBase {
    private final float[] matrixValues = new float[9];
    /**
     * Scratch for isPointInside: the local corners, their view positions, those positions
     * de-rotated, and the de-rotated touch point.
     */
    private final float[] boundPoints = new float[8];
    private final float[] mappedPoint = new float[2];
    private final float[] unitPoints = new float[8];
    private final float[] mappedPoints = new float[8];
    private final RectF bounds = new RectF();
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    /**
     * getMatrix returns this instance itself, so edits made through it move the sticker.
     */
    private final Matrix matrix = new Matrix();

    public abstract void draw(@NonNull Canvas canvas);

    @NonNull
    public abstract Drawable getDrawable();

    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * Rotates the mapped corners and the view-space touch point by minus the sticker angle, which
     * makes the sticker axis-aligned so a plain box test works. Example: 100x50 rotated 90 degrees
     * has corners (0,0),(0,100),(-50,0),(-50,100); de-rotated they span 0..100 by 0..50, and touch
     * (-25,50) becomes (50,25), inside.
     */
    public boolean isPointInside(@NonNull float[] points) {
        Matrix matrix = new Matrix();
        matrix.setRotate(-getRotation());
        getBoundPoints(this.unitPoints);
        mapPoints(this.mappedPoints, this.unitPoints);
        matrix.mapPoints(this.boundPoints, this.mappedPoints);
        matrix.mapPoints(this.mappedPoint, points);
        StickerBoundsUtil.calculateBounds(this.bounds, this.boundPoints);
        return this.bounds.contains(this.mappedPoint[0], this.mappedPoint[1]);
    }

    /**
     * Writes four x,y corners into at least eight floats in the order top-left, top-right,
     * bottom-left, bottom-right as displayed; a horizontal flip swaps the x values and a vertical
     * flip swaps the y values.
     */
    public void getBoundPoints(@NonNull float[] points) {
        if (this.flippedHorizontally) {
            if (this.flippedVertically) {
                points[0] = (float) getWidth();
                points[1] = (float) getHeight();
                points[2] = 0.0f;
                points[3] = (float) getHeight();
                points[4] = (float) getWidth();
                points[5] = 0.0f;
                points[6] = 0.0f;
                points[7] = 0.0f;
                return;
            }
            points[0] = (float) getWidth();
            points[1] = 0.0f;
            points[2] = 0.0f;
            points[3] = 0.0f;
            points[4] = (float) getWidth();
            points[5] = (float) getHeight();
            points[6] = 0.0f;
            points[7] = (float) getHeight();
            return;
        } else if (this.flippedVertically) {
            points[0] = 0.0f;
            points[1] = (float) getHeight();
            points[2] = (float) getWidth();
            points[3] = (float) getHeight();
            points[4] = 0.0f;
            points[5] = 0.0f;
            points[6] = (float) getWidth();
            points[7] = 0.0f;
            return;
        } else {
            points[0] = 0.0f;
            points[1] = 0.0f;
            points[2] = (float) getWidth();
            points[3] = 0.0f;
            points[4] = 0.0f;
            points[5] = (float) getHeight();
            points[6] = (float) getWidth();
            points[7] = (float) getHeight();
            return;
        }
    }

    public void getCenter(@NonNull PointF center) {
        center.set(((float) getWidth()) * 1.0f / 2.0f, ((float) getHeight()) * 1.0f / 2.0f);
    }

    public float getRotation() {
        return getMatrixAngle(this.matrix);
    }

    /**
     * Uses the caller's two-float arrays as scratch; a 100x50 sticker translated by (10,20) gets
     * the centre (60,45).
     */
    public void getMappedCenter(@NonNull PointF center, @NonNull float[] mappedPoints, @NonNull float[] points) {
        getCenter(center);
        points[0] = center.x;
        points[1] = center.y;
        mapPoints(mappedPoints, points);
        center.set(mappedPoints[0], mappedPoints[1]);
    }

    public void mapPoints(@NonNull float[] dst, @NonNull float[] src) {
        this.matrix.mapPoints(dst, src);
    }

    @NonNull
    public Matrix getMatrix() {
        return this.matrix;
    }

    /**
     * For a rotation, index 0 holds scale*cos and index 1 holds -scale*sin, so the negated atan2
     * gives the angle in degrees; 90 degrees yields atan2(-1,0) = -90, which is returned as 90.
     */
    public float getMatrixAngle(@NonNull Matrix matrix) {
        return (float) Math.toDegrees(-Math.atan2((double) getMatrixValue(matrix, 1), (double) getMatrixValue(matrix, 0)));
    }

    public float getMatrixValue(@NonNull Matrix matrix, @IntRange(from = 0, to = 9) int valueIndex) {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[valueIndex];
    }

    public boolean isFlippedHorizontally() {
        return this.flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return this.flippedVertically;
    }

    @NonNull
    public StickerBase setFlippedVertically(boolean flipped) {
        this.flippedVertically = flipped;
        return this;
    }

    @NonNull
    public StickerBase setFlippedHorizontally(boolean flipped) {
        this.flippedHorizontally = flipped;
        return this;
    }

    /**
     * Copies the values, so the caller's Matrix is not kept.
     */
    public StickerBase setMatrix(@Nullable Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }
}
