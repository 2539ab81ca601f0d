// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView 4.1.9, not served):
// the custom layout's year, month and day columns (framework NumberPickers) show the date, kept
// within the range, as a solar date or (setLunarCalendar) a lunar one from cn.6tail:lunar; turning a
// column shows the day it comes to, and returnData hands the solar day shown to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private boolean lunarCalendar;
    // the months of the lunar year the columns show, in the month column's order
    private List<LunarMonth> lunarMonths;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener);
        this.listener = builder.listener;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        year = rootView.findViewById(R.id.year);
        month = rootView.findViewById(R.id.month);
        day = rootView.findViewById(R.id.day);
        NumberPicker.OnValueChangeListener turned = (column, oldValue, newValue) -> setDate(shownDate());
        year.setOnValueChangedListener(turned);
        month.setOnValueChangedListener(turned);
        day.setOnValueChangedListener(turned);
        setDate(builder.date);
    }

    public void setDate(Calendar date) {
        Calendar selected = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        if (selected.before(startDate)) {
            selected = (Calendar) startDate.clone();
        }
        if (selected.after(endDate)) {
            selected = (Calendar) endDate.clone();
        }
        if (lunarCalendar) {
            Lunar lunar = Solar.fromCalendar(selected).getLunar();
            lunarMonths = LunarYear.fromYear(lunar.getYear()).getMonthsInYear();
            String[] names = new String[lunarMonths.size()];
            int shown = 0;
            for (int i = 0; i < names.length; i++) {
                int m = lunarMonths.get(i).getMonth();
                names[i] = (m < 0 ? "闰" : "") + Math.abs(m) + "月";
                if (m == lunar.getMonth()) {
                    shown = i;
                }
            }
            setColumn(year, Solar.fromCalendar(startDate).getLunar().getYear(),
                    Solar.fromCalendar(endDate).getLunar().getYear(), lunar.getYear(), null);
            setColumn(month, 0, names.length - 1, shown, names);
            setColumn(day, 1, lunarMonths.get(shown).getDayCount(), lunar.getDay(), null);
        } else {
            setColumn(year, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR), selected.get(Calendar.YEAR), null);
            setColumn(month, 1, 12, selected.get(Calendar.MONTH) + 1, null);
            setColumn(day, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH), null);
        }
    }

    // the solar day the columns show; a day past the month's end comes back to its last day, and a
    // leap month the year turned to lacks becomes the plain month of that number
    private Calendar shownDate() {
        Calendar shown = Calendar.getInstance();
        shown.clear();
        if (lunarCalendar) {
            int y = year.getValue();
            int m = lunarMonths.get(month.getValue()).getMonth();
            LunarMonth lunarMonth = LunarMonth.fromYm(y, m);
            if (lunarMonth == null) {
                lunarMonth = LunarMonth.fromYm(y, -m);
            }
            Solar solar = Lunar.fromYmd(y, lunarMonth.getMonth(), Math.min(day.getValue(), lunarMonth.getDayCount())).getSolar();
            shown.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        } else {
            shown.set(year.getValue(), month.getValue() - 1, 1);
            shown.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return shown;
    }

    public void setLunarCalendar(boolean lunar) {
        Calendar shown = shownDate();
        this.lunarCalendar = lunar;
        setDate(shown);
    }

    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(shownDate().getTime(), null);
        }
    }
}
