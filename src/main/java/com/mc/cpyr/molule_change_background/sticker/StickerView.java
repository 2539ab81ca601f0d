/*
 * Keeps a list of stickers, drawn over the children in list order. addSticker and a touch-down
 * both set the current sticker, and handleIconTouch moves only that one. Touch-down records the
 * finger position in lastX and lastY; each move translates by the change since then and updates
 * both.
 */
package com.mc.cpyr.molule_change_background.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's canvas: its children (the background picture) with the stickers drawn over them. A sticker is added
 * centred and scaled down to fit; unless locked, a touch picks the topmost sticker under the finger and drags it
 * (constrained: its centre stays inside the view). createBitmap() renders the whole composite.
 */
public class StickerView extends FrameLayout {
    /**
     * List order is z-order: dispatchDraw paints from first to last, so the last added is on top,
     * and touch-down searches from the end.
     */
    private final List<StickerBase> stickers = new ArrayList<>();
    /**
     * Set by addSticker and by each touch-down; a down that hits nothing leaves it null, which
     * makes handleIconTouch return at once.
     */
    private StickerBase currentSticker;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean locked;
    private boolean constrained;
    /**
     * Finger position of the previous event, the base for the next drag delta.
     */
    private float lastX;
    private float lastY;

    public interface OnStickerOperationListener {
        void onStickerAction(@Nullable StickerBase sticker);
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public StickerView addSticker(@NonNull StickerBase sticker) {
        float scale = 1f;
        // Shrink-to-fit only: the outer min with 1 never enlarges. Example: view 1080×1920,
        // sticker 2160×1000 gives min(1, min(0.5, 1.92)) = 0.5.
        if (getWidth() > 0 && getHeight() > 0 && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        }
        // Reset drops any earlier transform, then the scale is applied before the centring
        // translation. In the example, the translation is (0, (1920 − 500) / 2) = (0, 710). Before
        // layout the view size is 0, so the scale stays 1 and the sticker's centre lands on the
        // view's top-left corner.
        sticker.getMatrix().reset();
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        return this;
    }

    @Nullable
    public StickerBase getCurrentSticker() {
        return currentSticker;
    }

    @Nullable
    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    /** Drags the current sticker by the move since the last event. */
    public void handleIconTouch(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        float dx = event.getX() - lastX;
        float dy = event.getY() - lastY;
        if (constrained) {
            PointF center = new PointF();
            currentSticker.getMappedCenter(center, new float[2], new float[2]);
            // Clamps the move so the centre ends inside 0..width and 0..height. Example: centre x
            // 100 and dx −150 gives dx −100, so the centre reaches 0.
            dx = Math.max(-center.x, Math.min(getWidth() - center.x, dx));
            dy = Math.max(-center.y, Math.min(getHeight() - center.y, dy));
        }
        currentSticker.getMatrix().postTranslate(dx, dy);
        // Takes the raw finger position even after clamping, so motion cut off at the edge is
        // dropped rather than carried into the next move.
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // While locked, touches go to FrameLayout and no sticker is picked or moved.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).isPointInside(new float[]{event.getX(), event.getY()})) {
                        currentSticker = stickers.get(i);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                // Returning false on a miss declines the gesture, so the view receives none of its
                // later events.
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                handleIconTouch(event);
                return true;
            default:
                return currentSticker != null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, then the stickers over them.
        super.dispatchDraw(canvas);
        for (StickerBase sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    /** The composite as shown: the children and the stickers. */
    public Bitmap createBitmap() {
        // The bitmap has the view's current size, so Bitmap.createBitmap throws before the view
        // has a non-zero width and height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
