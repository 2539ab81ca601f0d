package com.mc.cpyr.txapi.service.model;

/** A face-effect request: the picture (name), the answer's form (mode) and one item per face. */
public class BatchRequest {
    private String name;
    private String mode;
    private BatchItem[] items = new BatchItem[0];

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public BatchItem[] getItems() {
        return items;
    }

    public void setItems(BatchItem[] items) {
        this.items = items;
    }
}
