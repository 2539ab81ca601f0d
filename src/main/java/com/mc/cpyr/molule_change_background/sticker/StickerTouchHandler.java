/*
 * Reacts to sticker touches. A click reports an analytics event and notifies the view's operation
 * listener, a touch is passed to the view's icon handling, and a down event does nothing.
 */
package com.mc.cpyr.molule_change_background.sticker;

import android.view.MotionEvent;

import com.mc.cpyr.lib_camera.image.ConfigAccessor;
import com.mc.cpyr.lib_camera.reporting.EventReporter;
import com.tz.gg.appproxy.EventDispatcher;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import java.util.HashMap;
import java.util.Map;

public class StickerTouchHandler implements StickerTouchCallback {
    @Override
    public void onStickerClicked(StickerView stickerView, MotionEvent event) {
        // Without a listener the click is ignored entirely, so nothing is reported either.
        if (stickerView.getOnStickerOperationListener() != null) {
            // Carries one decoded key/value pair into the logged event.
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoderA.decryptString(new byte[]{}, 87), StringDecoderA.decryptString(new byte[]{}, 107));
            EventReporter.instance.reportLowerQ();
            EventDispatcher.logEvent(StringDecoderA.decryptString(new byte[]{}, 227), map);
            ConfigAccessor.instance.getConfig().recordEvent(StringDecoderB.decryptString(new byte[]{}, 3));
            stickerView.getOnStickerOperationListener().onStickerAction(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onStickerTouch(StickerView stickerView, MotionEvent event) {
        // All icon touch handling lives in StickerView; this callback only forwards the event.
        stickerView.handleIconTouch(event);
    }
}
