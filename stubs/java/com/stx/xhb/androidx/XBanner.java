// Stand-in for XBanner (not served): a ViewPager banner that inflates the given item layout per
// page, lets XBannerAdapter fill it, reports page changes and clicks, and can auto-play and loop.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    /** With hand loop on, the pager holds this many copies of the list and starts in the middle. */
    private static final int LOOP_COPIES = 200;

    private final ViewPager pager;
    private final List<BaseBannerInfo> data = new ArrayList<>();
    private final SparseArray<View> livePages = new SparseArray<>();
    private int layoutResId;
    private XBannerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean handLoop;
    private boolean autoPlay;
    private int autoPlayTime = 5000;
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            PagerAdapter pages = pager.getAdapter();
            if (pages != null && next < pages.getCount()) {
                pager.setCurrentItem(next, true);
            } else {
                pager.setCurrentItem(0, false);
            }
            schedule();
        }
    };

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /**
     * Only the ViewPager is added, so no page dots or title tip are drawn, unlike XBanner, which
     * shows them.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && !data.isEmpty()) {
                    pageChangeListener.onPageScrolled(position % data.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null && !data.isEmpty()) {
                    pageChangeListener.onPageSelected(position % data.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> models) {
        this.layoutResId = layoutResId;
        data.clear();
        data.addAll(models);
        rebuild(0);
    }

    /** Sets the page filler and runs it on the pages already shown. */
    public void loadImage(XBannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
        for (int i = 0; i < livePages.size(); i++) {
            bind(livePages.valueAt(i), livePages.keyAt(i) % data.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setHandLoop(boolean handLoop) {
        if (this.handLoop != handLoop) {
            this.handLoop = handLoop;
            rebuild(data.isEmpty() ? 0 : pager.getCurrentItem() % data.size());
        }
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        autoPlay = autoPlayAble;
        schedule();
    }

    public void setAutoPlayTime(int millis) {
        autoPlayTime = millis;
        schedule();
    }

    private boolean looping() {
        return handLoop && data.size() > 1;
    }

    private void rebuild(int realPosition) {
        livePages.clear();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return looping() ? data.size() * LOOP_COPIES : data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
                int real = position % data.size();
                page.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, data.get(real), v, real);
                    }
                });
                container.addView(page);
                livePages.put(position, page);
                bind(page, real);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                livePages.remove(position);
            }
        });
        int start = looping() ? data.size() * (LOOP_COPIES / 2) + realPosition : realPosition;
        pager.setCurrentItem(start, false);
        schedule();
    }

    private void bind(View page, int position) {
        if (adapter != null) {
            adapter.loadBanner(this, data.get(position), page, position);
        }
    }

    private void schedule() {
        removeCallbacks(autoPlayTask);
        if (autoPlay && data.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlayTask, autoPlayTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }
}
