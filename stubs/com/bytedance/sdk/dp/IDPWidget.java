// Stand-in for the ByteDance content (DP) SDK (not served): starts at once, its news widgets are empty pages.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
