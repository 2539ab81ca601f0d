// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView 4.1.9, not served):
// holds the selected date, kept within the range (no wheel is drawn), and hands it to the listener
// in returnData().
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date;
    private boolean lunarCalendar;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener);
        this.listener = builder.listener;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        setDate(builder.date);
    }

    public void setDate(Calendar date) {
        Calendar selected = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        if (startDate != null && selected.before(startDate)) {
            selected = (Calendar) startDate.clone();
        }
        if (endDate != null && selected.after(endDate)) {
            selected = (Calendar) endDate.clone();
        }
        this.date = selected;
    }

    public void setLunarCalendar(boolean lunar) {
        this.lunarCalendar = lunar;
    }

    public boolean isLunarCalendar() {
        return lunarCalendar;
    }

    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), null);
        }
    }
}
