package com.mc.cpyr.txapi.service.model;

/** One face of a CountRequest: its target gender (kept as "timestamp"). */
public class CountItem {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
