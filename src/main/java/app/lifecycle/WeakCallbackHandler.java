/*
 * A Handler that passes each message to a Handler.Callback held only weakly, so queued messages
 * don't keep the target alive. Once the target is collected, messages are dropped.
 */
package app.lifecycle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakCallbackHandler<T extends Handler.Callback> extends Handler {

    protected WeakReference<T> callback;

    public WeakCallbackHandler(T target, Looper looper) {
        super(looper);
        callback = new WeakReference<T>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        T callbackInst = callback.get();

        if (callbackInst != null) {
            callbackInst.handleMessage(msg);
        }
    }
}
