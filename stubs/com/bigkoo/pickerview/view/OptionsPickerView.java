// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView 4.1.9, not served):
// setPicker puts the options in the custom layout's options column (a framework NumberPicker), and
// returnData hands the index it shows to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker options;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener);
        this.listener = builder.listener;
        this.options = rootView.findViewById(R.id.options1);
    }

    public void setPicker(List<T> optionsItems) {
        String[] names = new String[optionsItems.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(optionsItems.get(i));
        }
        setColumn(options, 0, names.length - 1, 0, names);
    }

    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(options.getValue(), 0, 0, null);
        }
    }
}
