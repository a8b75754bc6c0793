// Stand-in for AndroidPicker's WheelPicker (not served): the text shown for each date part.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
