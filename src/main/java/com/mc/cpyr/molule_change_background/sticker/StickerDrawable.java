/*
 * Wraps a drawable as a sticker whose size is the drawable's intrinsic size. StickerView reads
 * that size to fit and centre it, then draws it through the sticker's matrix.
 */
package com.mc.cpyr.molule_change_background.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/** A sticker showing a drawable (the cut-out portrait) at its intrinsic size, placed by the sticker's matrix. */
public class StickerDrawable extends StickerBase {
    private final Drawable drawable;

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set once, from the intrinsic size, so the drawable paints into the
        // untransformed rectangle that the matrix then places.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The save and restore pair keeps the matrix from leaking into the stickers drawn after
        // this one.
        canvas.save();
        canvas.concat(getMatrix());
        drawable.draw(canvas);
        canvas.restore();
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }
}
