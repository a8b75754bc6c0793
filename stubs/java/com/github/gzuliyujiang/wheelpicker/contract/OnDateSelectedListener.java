// Stand-in for AndroidPicker's WheelPicker (not served): told the date after each wheel pick.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
