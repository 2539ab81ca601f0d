package com.mc.cpyr.txapi.service.model;

/** One face of a BatchRequest: its target age (kept as "timestamp"). */
public class BatchItem {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
