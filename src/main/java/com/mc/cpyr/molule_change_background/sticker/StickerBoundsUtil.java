/*
 * Computes the axis-aligned box around a set of x,y pairs for sticker hit tests.
 */
package com.mc.cpyr.molule_change_background.sticker;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import app.strings.StringDecoderA;

public class StickerBoundsUtil {
    static {
        // Decodes a string at class load; the result is not used.
        StringDecoderA.decryptString(new byte[]{}, 244);
    }

    /**
     * Starts from an inverted infinite rect so the first pair sets every edge. Coordinates are
     * rounded to one decimal, so rotation noise like 49.99997 counts as 50.0, and a trailing odd
     * element is ignored.
     */
    public static void calculateBounds(@NonNull RectF outRect, @NonNull float[] points) {
        outRect.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            float x = ((float) Math.round(points[i - 1] * 10.0f)) / 10.0f;
            float y = ((float) Math.round(points[i] * 10.0f)) / 10.0f;
            outRect.left = Math.min(x, outRect.left);
            outRect.top = Math.min(y, outRect.top);
            outRect.right = Math.max(x, outRect.right);
            outRect.bottom = Math.max(y, outRect.bottom);
        }
        outRect.sort();
    }
}
