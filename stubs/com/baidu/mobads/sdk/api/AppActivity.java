// Stand-in for the Baidu Mobads SDK's AppActivity (the SDK's landing-page activity; the SDK is not served):
// only the switch that lets its landing page show over the lock screen, which the news pages set.
package com.baidu.mobads.sdk.api;

public class AppActivity {

    private static boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }
}
