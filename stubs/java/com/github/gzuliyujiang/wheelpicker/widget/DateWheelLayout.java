// Stand-in for AndroidPicker's WheelPicker (not served): year, month and day wheels kept inside a
// date range; each pick reports the date to OnDateSelectedListener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private DateEntity start;
    private DateEntity end;
    private int year;
    private int month;
    private int day;
    private int yearFrom;
    private int monthFrom;
    private int dayFrom;
    private DateFormatter formatter;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        Calendar today = Calendar.getInstance();
        start = end = DateEntity.target(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
        select(end);
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {
            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                if (view == yearWheel) {
                    year = yearFrom + position;
                } else if (view == monthWheel) {
                    month = monthFrom + position;
                } else {
                    day = dayFrom + position;
                }
                refresh();
                if (listener != null) {
                    listener.onDateSelected(year, month, day);
                }
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {
            }
        });
        return wheel;
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue;
        end = endValue;
        select(defaultValue);
    }

    /** 0: year-month-day, 1: year-month. */
    public void setDateMode(int dateMode) {
        // Only mode 1 hides a wheel, the day wheel; AndroidPicker's mode 2 (month-day) hides the
        // year wheel, but here it shows all three.
        dayWheel.setVisibility(dateMode == 1 ? GONE : VISIBLE);
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        formatter = dateFormatter;
        refresh();
    }

    /** Selects the date, or the nearest end of the range when it lies outside. */
    public void setDefaultValue(DateEntity value) {
        select(value);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        listener = onDateSelectedListener;
    }

    private void select(DateEntity value) {
        year = value.getYear();
        month = value.getMonth();
        day = value.getDay();
        if (key(year, month, day) < key(start.getYear(), start.getMonth(), start.getDay())) {
            year = start.getYear();
            month = start.getMonth();
            day = start.getDay();
        } else if (key(year, month, day) > key(end.getYear(), end.getMonth(), end.getDay())) {
            year = end.getYear();
            month = end.getMonth();
            day = end.getDay();
        }
        refresh();
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    /** Rebuilds the three wheels for the selected year and month, clamping the selection. */
    private void refresh() {
        yearFrom = start.getYear();
        year = clamp(year, yearFrom, end.getYear());
        monthFrom = year == start.getYear() ? start.getMonth() : 1;
        month = clamp(month, monthFrom, year == end.getYear() ? end.getMonth() : 12);
        int lastDay = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        dayFrom = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        day = clamp(day, dayFrom, year == end.getYear() && month == end.getMonth() ? end.getDay() : lastDay);
        fill(yearWheel, yearFrom, end.getYear(), year, 0);
        fill(monthWheel, monthFrom, year == end.getYear() ? end.getMonth() : 12, month, 1);
        fill(dayWheel, dayFrom, year == end.getYear() && month == end.getMonth() ? end.getDay() : lastDay, day, 2);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }

    private void fill(WheelView wheel, int from, int to, int selected, int part) {
        List<String> texts = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            if (formatter == null) {
                texts.add(String.valueOf(v));
            } else if (part == 0) {
                texts.add(formatter.formatYear(v));
            } else if (part == 1) {
                texts.add(formatter.formatMonth(v));
            } else {
                texts.add(formatter.formatDay(v));
            }
        }
        wheel.setData(texts);
        wheel.setValue(selected - from);
    }
}
