// Stand-in for an internal class of the ByteDance content (DP) SDK (its settings), which SdkInitializer reaches by name.
package com.bytedance.sdk.dp.a.m1;

import com.bytedance.sdk.dp.a.j.c;

public final class b {
    public static c a(Object json) {
        return new c();
    }
}
