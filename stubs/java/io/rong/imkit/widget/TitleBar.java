// Stand-in for RongCloud IMKit (not served): the conversation screen's top bar with a title, a
// search (avatar) image and a right-hand icon, built in code.
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {
    private final TextView titleView;
    private final ImageView searchView;
    private final TextView rightView;

    public interface OnRightIconClickListener {
        void onRightIconClick(View view);
    }

    public TitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        setPadding(padding, 0, padding, 0);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        searchView = new ImageView(context);
        searchView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        searchView.setVisibility(GONE);
        addView(searchView, new LayoutParams(dp(32), dp(32)));

        rightView = new TextView(context);
        rightView.setText("⋯");
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        rightView.setTextColor(Color.parseColor("#333333"));
        rightView.setGravity(Gravity.CENTER);
        rightView.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(dp(32), dp(32));
        rightParams.leftMargin = dp(8);
        addView(rightView, rightParams);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnRightIconClickListener(OnRightIconClickListener listener) {
        rightView.setOnClickListener(listener == null ? null : listener::onRightIconClick);
    }

    public void setSearchViewVisibility(boolean visible) {
        searchView.setVisibility(visible ? VISIBLE : GONE);
    }

    public ImageView getSearchView() {
        return searchView;
    }

    public View getRightView() {
        return rightView;
    }
}
