/*
 * Tracks whether the app is in the foreground or background and notifies registered
 * ForegroundListeners when that state flips. A single instance is registered with the Application
 * for activity lifecycle and memory callbacks. startedCount counts started minus stopped
 * activities, a resume moves the state to foreground, and the last stop or a hidden UI moves it to
 * background.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import app.strings.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }

    /**
     * Makes register idempotent: getAndSet lets only the first caller add the callbacks.
     */
    private AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * WeakReference does not override equals, so entries can only be found by scanning and
     * comparing referents, as onActivityDestroyed does.
     */
    private HashSet<WeakReference<Activity>> activityRefs = new HashSet<>();
    /**
     * Copy-on-write lets a listener be added during a notification without the loop failing.
     */
    private CopyOnWriteArrayList<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Starts true so that the first resumed activity fires onForeground.
     */
    private boolean inBackground = true;

    /**
     * The holder class creates the instance lazily and thread-safely on the first getInstance
     * call.
     */
    private static class InstanceHolder {
        static final ForegroundTracker instance = new ForegroundTracker();
    }

    public static ForegroundTracker getInstance() {
        return InstanceHolder.instance;
    }

    private void notifyForeground() {
        for (ForegroundListener l : listeners) {
            l.onForeground();
        }
    }

    private void notifyBackground() {
        for (ForegroundListener l : listeners) {
            l.onBackground();
        }
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public void register(Application application) {
        if (!registered.getAndSet(true)) {
            application.registerActivityLifecycleCallbacks(this);
            application.registerComponentCallbacks(this);
        }
    }

    private ForegroundTracker() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activityRefs.add(new WeakReference<Activity>(activity));

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount.incrementAndGet();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // References are created here but never kept
        if (activity != null && !activity.getClass().getName().contains(StringDecoder.decryptString(new byte[]{}, 132))) {
            new WeakReference<Activity>(activity);
        }
        new WeakReference<Activity>(activity);

        // Only the first resume after a background period notifies, so switching between
        // activities does not fire onForeground again.
        if (inBackground) {
            inBackground = false;
            notifyForeground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount.decrementAndGet();
        // With activities A and B started the count is 2. Stopping A leaves 1 and nothing fires.
        // Stopping B leaves 0 and onBackground fires.
        if (!inBackground && startedCount.get() == 0) {
            inBackground = true;
            notifyBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        for (WeakReference<Activity> ref : activityRefs) {
            if (ref != null) {
                Activity act = ref.get();
                if (act == activity) {
                    // The break right after remove keeps the HashSet iterator from being advanced
                    // after a change, which would throw ConcurrentModificationException.
                    activityRefs.remove(ref);
                    break;
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int i) {
        // TRIM_MEMORY_UI_HIDDEN reports that the app's UI is no longer visible, so background can
        // be signalled without waiting for the stop count.
        if (i == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            if (!inBackground) {
                inBackground = true;
                notifyBackground();
            }
        }
    }
}
