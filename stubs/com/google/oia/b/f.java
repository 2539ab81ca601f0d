// Stand-in for com.google.oia.b.f, an obfuscated SDK class that is not served: b() gives the SDK's
// activity-lifecycle listener (OpenAppCallback adds it to its dispatcher); this one does nothing.
package com.google.oia.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class f implements Application.ActivityLifecycleCallbacks {
    private static final f INSTANCE = new f();

    public static f b() {
        return INSTANCE;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
