// Stand-in for an internal class of the ByteDance content (DP) SDK (its settings), which SdkInitializer reaches by name.
package com.bytedance.sdk.dp.a.j;

public class c {
    public String d;
}
