package com.mc.cpyr.molule_change_background.sticker;

import android.view.MotionEvent;

/** What a sticker's icon does on a click, a press and a drag. */
public interface StickerTouchCallback {
    void onStickerClicked(StickerView stickerView, MotionEvent event);

    void onStickerDown(StickerView stickerView, MotionEvent event);

    void onStickerTouch(StickerView stickerView, MotionEvent event);
}
