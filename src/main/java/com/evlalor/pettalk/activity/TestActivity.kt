/*
 * Shows a horizontal list with a custom scroll indicator and a vertical ScrollView that shows a
 * toast naming the content section reached. The layout comes from getViewBind, and onViewBing
 * attaches both scroll listeners. The list listener converts the list's scroll position into a
 * fraction from 0 to 1 and slides the scrollBar view across scrollBarBg by that fraction. The
 * ScrollView listener compares scrollY against the tops of three content blocks.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.adapter.TestActivityAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityTestBinding
import com.evlalor.pettalk.utils.ToastUtil

class TestActivity : BaseActivity<ActivityTestBinding>() {
    companion object {
        private var activity: Activity? = null
        /**
         * Stores the caller in the companion's activity field, then opens this screen with an
         * explicit intent.
         */
        fun start(context: Activity) {
            this.activity = context
            context.startActivity(
                Intent(
                    context,
                    TestActivity::class.java
                )
            )
        }
    }

    override fun getViewBind(): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    /**
     * Built on first access, which is the adapter assignment in onViewBing; its item-click
     * callback has an empty body.
     */
    private val mTestActivityAdapter: TestActivityAdapter by lazy {
        TestActivityAdapter().apply {
            callBack = object : TestActivityAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, title: String) {

                }
            }
        }
    }

    override fun onViewBing() {
        binding.rv.apply {
            // A span count of 1 with horizontal orientation gives a single row that scrolls
            // sideways.
            layoutManager = GridLayoutManager(this@TestActivity, 1).apply {
                orientation = GridLayoutManager.HORIZONTAL
            }
            adapter = mTestActivityAdapter
        }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the largest horizontal scroll range seen so far; it only grows, so a later,
            // shorter range is ignored.
            var range = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange()
                if (computeHorizontalScrollRange > range) {
                    range = computeHorizontalScrollRange
                }
                val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent()
                // Example: range 1000, extent 400, offset 300 gives 300 / 600 = 0.5. When the
                // content fits within the extent, 0 is used instead of dividing by zero or a
                // negative number.
                val mVBgValue =
                    if (range > computeHorizontalScrollExtent) (1.0 * computeHorizontalScrollOffset / (range - computeHorizontalScrollExtent)).toFloat() else 0f

                // 滑动控件的移动范围
                val mAvaliableLen =
                    (binding.scrollBarBg.width - binding.scrollBar.width).toFloat()
                // Example: a background 200 wide and a bar 50 wide leave 150, so a fraction of 0.5
                // moves the bar 75 pixels.
                binding.scrollBar.translationX = mAvaliableLen * mVBgValue
            }
        })
        var ac=this
        // Runs on every scroll change, so a toast is shown again on each step of scrolling.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // 获取ScrollView滚动的距离
            val scrollViewTop: Int = binding.scrollView.getScrollY()
            // 获取TextView内容距离ScrollView顶部的距离
            val textViewTop: Int = binding.llContent1.getTop()
            val textViewTop1: Int = binding.llContent2.getTop()
            val textViewTop2: Int = binding.llContent3.getTop()
            // The first matching branch wins, so llContent3 is checked before llContent2.
            if (scrollViewTop >= textViewTop2) {
                // 当ScrollView滚动的距离超过TextView内容显示区域顶部的距离时
                ToastUtil.showShort(ac,"3我距离ScrollView顶部距离为0");
            }else if (scrollViewTop >= textViewTop1){
                ToastUtil.showShort(ac,"2我距离ScrollView顶部距离为0");
            } else {
                // Reached whenever scrollY is below llContent2's top, including a scrollY of 0.
                ToastUtil.showShort(ac,"1我距离ScrollView顶部距离为0");
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

}
