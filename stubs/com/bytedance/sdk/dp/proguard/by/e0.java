// Stand-in for an internal class of the ByteDance content (DP) SDK (its settings), which SdkInitializer reaches by name.
package com.bytedance.sdk.dp.proguard.by;

public final class e0 {
    public static Object f(String token) {
        return token;
    }
}
