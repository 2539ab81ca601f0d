package com.mc.cpyr.txapi.service.model;

/** A cartoon request: the picture (key) and the answer's form (type). */
public class RecordRequest {
    private String key;
    private String type;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
