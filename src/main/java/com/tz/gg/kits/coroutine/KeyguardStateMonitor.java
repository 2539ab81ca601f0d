/*
 * Tracks whether the device counts as locked, either because the keyguard is showing or because
 * the screen is off. It also keeps a few atomic flags and a last-check timestamp for callers that
 * poll this state. updateLockState queries the system only on its first call or when ignoreTime is
 * true, and otherwise answers from the cached locked flag, which tryMarkLocked and clearLocked can
 * also flip. tryAcquireBusy and releaseBusy guard one running task with compare-and-set, and
 * postUnlockEvent posts an IncomingCallEvent on the default EventBus.
 */
package com.tz.gg.kits.coroutine;

import android.app.Application;
import android.app.KeyguardManager;
import android.os.Build;
import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import text.codec.core.util.strings.PrimaryStringDecoder;
import text.codec.core.util.strings.SecondaryStringDecoder;

import com.dn.vi.app.base.app.context.AppContextHolder;

public class KeyguardStateMonitor {
    private static KeyguardStateMonitor instance;
    private long lastCheckTime = 0;

    private KeyguardStateMonitor() {
    }

    public static KeyguardStateMonitor getInstance() {
        if (instance == null) {
            instance = new KeyguardStateMonitor();
        }
        return instance;
    }

    private final AtomicBoolean locked = new AtomicBoolean(false);

    /**
     * 是否初始化锁屏状态
     */
    private volatile boolean initialized = false;

    /**
     * 检查锁屏状态
     * Returns true when the keyguard is not shown and the screen is on.
     */
    public boolean updateLockState(Boolean ignoreTime) {

        // Example: once initialized, updateLockState(false) skips the system query and returns the
        // negation of the cached locked flag.
        if (ignoreTime || !initialized) {
            Application context = AppContextHolder.getApplication();
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(PrimaryStringDecoder.decryptString(new byte[]{}, 65));
            boolean state = keyguardManager.inKeyguardRestrictedInputMode();

            // Even with no keyguard showing, the device counts as locked while the screen is not
            // interactive; isInteractive is used from API 20 on, isScreenOn before it.
            if (!state) {
                PowerManager pm = (PowerManager) context.getSystemService(SecondaryStringDecoder.decryptString(new byte[]{}, 192));
                boolean isScreenOn;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    isScreenOn = pm.isInteractive();
                } else {
                    isScreenOn = pm.isScreenOn();
                }
                state = !isScreenOn;
            }

            // Stores the fresh result so that isLocked and later calls without ignoreTime see it.
            locked.getAndSet(state);

            initialized = true;

            return !state;

        }
        return !isLocked();
    }

    private final AtomicBoolean dirty = new AtomicBoolean(false);

    public boolean isDirty() {
        return dirty.get();
    }

    private final AtomicBoolean paused = new AtomicBoolean(false);

    public boolean isPaused() {
        return paused.get();
    }


    /**
     * 是否执行中
     */
    private final AtomicBoolean busy = new AtomicBoolean(false);

    public boolean isBusy() {
        return busy.get();
    }


    public boolean isLocked() {
        return locked.get();
    }


    /**
     * Returns true only to the caller that flips busy from false to true; every other caller gets
     * false until releaseBusy succeeds.
     */
    public boolean tryAcquireBusy() {
        return busy.compareAndSet(false, true);
    }

    public boolean releaseBusy() {
        return busy.compareAndSet(true, false);
    }


    /**
     * Succeeds only on a change from unlocked to locked, so a single caller sees true for each
     * change.
     */
    public boolean tryMarkLocked() {
        return locked.compareAndSet(false, true);
    }

    public boolean clearLocked() {
        return locked.compareAndSet(true, false);
    }


    public long elapsedSinceLastCheck() {
        // Math.abs keeps the result non-negative if the clock moves backward; after resetCheckTime
        // it equals the current epoch time in milliseconds.
        return Math.abs(System.currentTimeMillis() - lastCheckTime);
    }

    public long markCheckTime() {
        return this.lastCheckTime = System.currentTimeMillis();
    }

    public void postUnlockEvent() {
        EventBus.getDefault().post(new IncomingCallEvent());
    }

    public void resetCheckTime() {
        this.lastCheckTime = 0;
    }
}
