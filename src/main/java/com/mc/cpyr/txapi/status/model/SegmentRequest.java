package com.mc.cpyr.txapi.status.model;

/** A portrait-segmentation request: the picture (key). */
public class SegmentRequest {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
