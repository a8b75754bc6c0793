// Stand-in for zhpan's ViewPagerIndicator (not served): a row of page marks that highlights the
// current page; slide mode 0 jumps on selection, other modes follow the scroll offset.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int slideMode;
    private int indicatorStyle;
    private int pageSize;
    private float sliderWidth;
    private int currentPage;
    private float offset;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sliderWidth = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    /** 0: circles, otherwise rounded bars. */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Width of one mark in pixels; marks are this far apart too. */
    public void setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
    }

    // The project's px2dip helper may return an int.
    public void setSliderWidth(int sliderWidth) {
        setSliderWidth((float) sliderWidth);
    }

    public void notifyDataChanged() {
        currentPage = Math.max(0, Math.min(currentPage, pageSize - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPage = position;
        offset = 0;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode != 0) {
            currentPage = position;
            offset = positionOffset;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(Math.max(0, 2 * pageSize - 1) * sliderWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(sliderWidth / (indicatorStyle == 0 ? 1 : 2)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        float bottom = top + (indicatorStyle == 0 ? sliderWidth : sliderWidth / 2);
        // The colors are fixed here; the library sets them through setSliderColor.
        paint.setColor(Color.parseColor("#DDDDDD"));
        for (int i = 0; i < pageSize; i++) {
            drawMark(canvas, getPaddingLeft() + 2 * i * sliderWidth, top, bottom);
        }
        if (pageSize > 0) {
            paint.setColor(Color.parseColor("#666666"));
            float position = currentPage % pageSize + offset;
            drawMark(canvas, getPaddingLeft() + 2 * position * sliderWidth, top, bottom);
        }
    }

    private void drawMark(Canvas canvas, float left, float top, float bottom) {
        rect.set(left, top, left + sliderWidth, bottom);
        float radius = (bottom - top) / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
