/*
 * Sticker action whose usage tracking sends three reports and answers 1.
 */
package com.mc.cpyr.molule_change_background.sticker;

import com.mc.cpyr.lib_camera.image.ConfigAccessor;
import com.mc.cpyr.lib_camera.reporting.EventReporter;
import com.tz.gg.appproxy.EventDispatcher;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import java.util.HashMap;
import java.util.Map;

public class StickerTrackingAction extends StickerAction {
    @Override
    protected int trackUsage() {
        // The map holds one decoded key/value pair sent with the logged event; the event name and
        // the recorded config event are also decoded at call time.
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoderB.decryptString(new byte[]{}, 49), StringDecoderA.decryptString(new byte[]{}, 242));
        EventReporter.instance.reportLowerQ();
        EventDispatcher.logEvent(StringDecoderA.decryptString(new byte[]{}, 104), map);
        ConfigAccessor.instance.getConfig().recordEvent(StringDecoderA.decryptString(new byte[]{}, 226));
        return 1;
    }
}
