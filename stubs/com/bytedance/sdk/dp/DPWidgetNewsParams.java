// Stand-in for the ByteDance content (DP) SDK (not served): starts at once, its news widgets are empty pages.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        return this;
    }
}
