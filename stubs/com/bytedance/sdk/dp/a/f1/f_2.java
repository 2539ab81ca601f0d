// Stand-in for an internal class of the ByteDance content (DP) SDK (its settings), which SdkInitializer reaches by name.
package com.bytedance.sdk.dp.a.f1;

import com.bytedance.sdk.dp.a.j.c;

public final class f_2 {
    public static c a_4 = new c();
}
