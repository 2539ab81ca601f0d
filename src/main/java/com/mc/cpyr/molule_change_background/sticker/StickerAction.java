package com.mc.cpyr.molule_change_background.sticker;

/** An action bound to a sticker's icon; it reports its use. */
public abstract class StickerAction {
    protected abstract int trackUsage();
}
