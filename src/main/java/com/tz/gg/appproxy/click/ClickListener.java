/*
 * Forwards a view click to a shared callback together with the fixed index given at construction,
 * so one callback can tell many clickable views apart.
 */
package com.tz.gg.appproxy.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final Callback callback;
    final int index;

    public ClickListener(Callback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.onClicked(this.index, v);
    }

    public interface Callback {
        void onClicked(int index, View view);
    }
}
