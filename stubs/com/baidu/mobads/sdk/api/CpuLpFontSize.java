// Stand-in for the Baidu Mobads content (CPU) SDK (not served): no content network here.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR, LARGE, EXTRA_LARGE
}
