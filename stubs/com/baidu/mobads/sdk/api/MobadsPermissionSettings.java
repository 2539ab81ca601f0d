// Stand-in for the Baidu Mobads content (CPU) SDK (not served): no content network here.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
