// Stand-in for com.google.oia.a, an obfuscated SDK interface that is not served: a page that can be closed and
// whose back/ad-click handling can be switched (AdDialogFragment calls d(false) on a click). PreLActivity implements it.
package com.google.oia;

public interface a {
    void onEnabledChanged(boolean enabled);

    boolean isEnabled();

    int priority();

    void closePage();

    default void d(boolean flag) {
        onEnabledChanged(flag);
    }
}
