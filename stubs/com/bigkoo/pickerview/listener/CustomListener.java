// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView 4.1.9, not served):
// called with the picker's custom layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
