// Stand-in for com.bigkoo.pickerview.builder.TimePickerBuilder (Android-PickerView 4.1.9, not served).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public int layoutRes;
    public CustomListener customListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 7;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * These three settings are only stored here, since this stub's TimePickerView never reads
     * them, while the library applies them to its wheels' text size, line spacing and visible
     * rows.
     */
    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        this.textSizeContent = textSizeContent;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        this.itemsVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
