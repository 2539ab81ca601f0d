/*
 * Keeps a process-wide flag that is set when this receiver sees a broadcast with a non-idle state
 * extra and cleared when it sees the idle state. An IncomingCallEvent is posted on the default
 * EventBus only when the flag changes from false to true, so each stretch of non-idle states
 * produces one event.
 */
package com.tz.gg.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dn.vi.app.cm.log.Logger;
import com.tz.gg.kits.coroutine.IncomingCallEvent;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

public class NewIncomeCallReceiver extends BroadcastReceiver {

    /**
     * Static and atomic so every receiver instance and any caller of isCallActive share one value.
     */
    public static final AtomicBoolean callActive = new AtomicBoolean(false);

    public static boolean isCallActive() {
        return callActive.get();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        if (StringDecoderB.decryptString(new byte[]{}, 132).equals(intent.getAction())) {
            String state = intent.getStringExtra(StringDecoderA.decryptString(new byte[]{}, 125));
            Logger.instance().log(StringDecoderA.decryptString(new byte[]{}, 63) + state);
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                callActive.compareAndSet(true, false);
            } else {
                // compareAndSet returns true only for the first non-idle state after idle, so a
                // second non-idle broadcast in a row posts nothing.
                boolean res = callActive.compareAndSet(false, true);
                if (res) {
                    EventBus.getDefault().post(new IncomingCallEvent());
                }
            }
        }
    }
}
