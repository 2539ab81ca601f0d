// Stand-in for com.google.oia.a, an obfuscated SDK interface that is not served: an activity that
// takes the ad-click flag (AdDialogFragment calls d(false) on a click). No activity implements it.
package com.google.oia;

public interface a {
    void d(boolean flag);
}
