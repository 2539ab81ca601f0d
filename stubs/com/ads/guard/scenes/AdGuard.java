// Stand-in for com.ads.guard.scenes.AdGuard (the ad-scene guard SDK, not in the tree and not served): it is told
// when the lock page and the overlay open and close; the stand-in keeps nothing and guards no ad.
package com.ads.guard.scenes;

public final class AdGuard {

    private static final AdGuard INSTANCE = new AdGuard();

    public static AdGuard getInstance() {
        return INSTANCE;
    }

    public void onPreLockCreated() {
    }

    public void onPreLockDestroyed() {
    }

    public void onOverlayCreated() {
    }

    public void onOverlayDestroyed() {
    }
}
