// Stand-in for AndroidPicker's WheelView (not served): a vertical NumberPicker over the items' text
// that reports the picked position through OnWheelChangedListener.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.List;

public class WheelView extends NumberPicker {
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setData(null);
        // Only onWheelSelected and onWheelScrollStateChanged are ever called here; the library's
        // wheel also reports onWheelScrolled while it moves.
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onWheelSelected(this, newVal);
            }
        });
        setOnScrollListener((view, scrollState) -> {
            if (listener != null) {
                listener.onWheelScrollStateChanged(this, scrollState);
            }
        });
    }

    /** Shows each item's text; keeps the selected position when it is still in range. */
    public void setData(List<?> data) {
        int size = data == null ? 0 : data.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        int selected = Math.min(getValue(), texts.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(selected);
        setWrapSelectorWheel(false);
        setEnabled(size > 0);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }
}
