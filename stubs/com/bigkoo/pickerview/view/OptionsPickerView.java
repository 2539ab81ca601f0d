// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView 4.1.9, not served):
// holds the options and the selected one (the first until changed; no wheel is drawn) and hands
// the selection to the listener in returnData().
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final List<T> options = new ArrayList<>();
    private int selected = 0;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener);
        this.listener = builder.listener;
    }

    public void setPicker(List<T> optionsItems) {
        options.clear();
        if (optionsItems != null) {
            options.addAll(optionsItems);
        }
        selected = 0;
    }

    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(selected, 0, 0, null);
        }
    }
}
