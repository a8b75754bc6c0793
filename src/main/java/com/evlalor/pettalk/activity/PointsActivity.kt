/*
 * Shows the user's points totals and a three-tab pager of point records (all, income, outcome),
 * with pull-to-refresh and a year-month filter. Totals come from the userInfo LiveData in
 * PointsViewModel. Pull-to-refresh sets isRefresh and re-fetches, so the next userInfo emission
 * also posts Event.RefreshPoints. Choosing a date posts Event.RefreshPoints directly. Both carry
 * the current tab and the chosen "year-month". Event bus handlers stop the refresh spinner or
 * close the screen when other code asks.
 */
package com.evlalor.pettalk.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.PointPagerAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityPointsBinding
import com.evlalor.pettalk.dialog.YearMonthBottomSheetDialog
import com.evlalor.pettalk.model.PointsViewModel
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe

import java.util.Calendar

class PointsActivity : BaseActivity<ActivityPointsBinding>() {

    /**
     * Scoped to this activity through ViewModelProvider and created lazily on first use in onDate.
     */
    private val viewModel: PointsViewModel by lazy { ViewModelProvider(this)[PointsViewModel::class.java] }
    /**
     * Filled in onViewBing. The order gives each tab its text, because the mediator looks titles
     * up by pager position.
     */
    private val tabTitle: MutableList<String> = mutableListOf()
    private var currentTabIndex = 0
    /**
     * Set only by pull-to-refresh. The next userInfo emission reads it, posts a page refresh, then
     * clears it. A failed fetch also clears it, so a later unrelated emission doesn't trigger a
     * refresh.
     */
    private var isRefresh: Boolean = false
    private var preTabaIndex = 0
    /**
     * 0 means no date has been picked. Code here tests mYear > 0 or mYear <= 0 to decide whether a
     * filter is active.
     */
    private var mYear: Int = 0
    private var mMonth: Int = 0
    private var mDay: Int = 0


    override fun getViewBind(): ActivityPointsBinding {
        return ActivityPointsBinding.inflate(layoutInflater)
    }

    companion object {
        private var activity: Activity? = null
        fun start(context: Activity) {
            activity = context
            context.startActivity(Intent(context, PointsActivity::class.java))
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {

        viewModel.userInfo.observe(this) {
            binding.tvIncomePoints.text = "${it.total_income_point}"
            binding.tvOutcomePoints.text = "${it.total_expend_point}"
            binding.tvAllPoints.text = "${it.total_point}"
            if (isRefresh){
                // An empty string means no date filter. Year Y and month 3 give "Y-3", since the
                // month is not zero-padded.
                val date = if (mYear > 0 ) "$mYear-$mMonth" else ""
                // The flag pair (false, true) differs from the one posted after a date pick (true,
                // false), which lets receivers tell the two triggers apart.
                EventBusUtil.eventBus.post(Event.RefreshPoints(currentTabIndex, date, false, true))
                isRefresh = false
            }
        }
    }

    override fun onViewBing() {
        tabTitle.add(getString(R.string.all))
        tabTitle.add(getString(R.string.pointsIncoms))
        tabTitle.add(getString(R.string.pointsOutcoms))

        binding.tvTime.text = "选择日期"
        binding.llBack.setOnClickListener {
            finish()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabTextSize(true, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabTextSize(false, tab)

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                setTabTextSize(true, tab)
            }

        })

        binding.viewPage.also { pager ->
            pager.offscreenPageLimit = 3
            pager.isUserInputEnabled = true
            pager.adapter = PointPagerAdapter(this)
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    preTabaIndex = position
                    // The tab index is kept current so refresh events posted later target the
                    // visible page.
                    currentTabIndex = position
                }
            })

        }

        binding.tabLayout.getTabAt(currentTabIndex)?.select()
        binding.viewPage.currentItem = currentTabIndex

        // Attached after the adapter is set, because TabLayoutMediator.attach throws if the pager
        // has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()

// 刷新加载
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // Only the flag and the fetch happen here. The spinner is stopped by a
        // RefreshPointsNeedStop event or by the fetch error path.
        binding.smartRefreshLayout.setOnRefreshListener {
            isRefresh = true
            useInfo()
        }

        binding.llMakePoints.setOnClickListener {
            EarnPointsActivity.start(this)
        }

        binding.llExchange.setOnClickListener {
            // Posted before finish so the main screen can switch to tab 1 once this one closes.
            EventBusUtil.eventBus.post(Event.ChangeMainTab(1))
            finish()
        }

        binding.llSelectTime.setOnClickListener {
            val currentCalendar = Calendar.getInstance()
            // With no date chosen, the picker opens on today. Calendar.MONTH is zero-based, so 1
            // is added (January: 0 becomes 1).
            val currentYear = if (mYear <= 0) {
                currentCalendar.get(Calendar.YEAR)
            } else {
                mYear
            }
            val currentMonth = if (mYear <= 0) {
                currentCalendar.get(Calendar.MONTH) + 1
            } else {
                mMonth
            }
            val currentDay = if (mYear <= 0) {
                currentCalendar.get(Calendar.DATE)
            } else {
                mDay
            }
            // The dialog is a shared instance, so each click sets its time and replaces its
            // listener on that same object.
            YearMonthBottomSheetDialog.getInstance().setTime(currentYear, currentMonth, currentDay)
            YearMonthBottomSheetDialog.getInstance().show(supportFragmentManager, "DATA")
            YearMonthBottomSheetDialog.getInstance().setOnItemClickListener(object : YearMonthBottomSheetDialog.OnItemClickListener {
                override fun onCancel() {
                    YearMonthBottomSheetDialog.getInstance().dismiss()
                }

                @SuppressLint("SetTextI18n")
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    mYear = year
                    mMonth = month
                    // A pick of year 0 and month 0 falls back to the current year and month. That
                    // way both the label and the posted date always hold a real month.
                    val date = if (year == 0 && month == 0) {// 未选择年月时取当前年月
                        val calendar = Calendar.getInstance()
                        mYear = calendar.get(Calendar.YEAR)    // 获取当前年份
                        mMonth = calendar.get(Calendar.MONTH) + 1 // 获取当前月份
                        "$mYear-$mMonth"
                    } else {
                        "$year-$month"
                    }
                    binding.tvTime.text = "$mYear" + " 年" + "$mMonth" + " 月"
                    EventBusUtil.eventBus.post(Event.RefreshPoints(currentTabIndex, date, true, false))
                    YearMonthBottomSheetDialog.getInstance().dismiss()
                }

            })
        }

        binding.tvPointsRule.setOnClickListener {
            IntegralRuleActivity.start(this)
        }

        useInfo()
    }

    private fun useInfo() {
        // Only the failure callback does work. The success lambda is empty, so the screen is
        // updated by the userInfo observer registered in onDate.
        viewModel.userInfo({ _, msg ->
            isRefresh = false
            stopRefreshAndLoadMore()
            ToastUtil.showShort(this, msg!!)
        }, {
        })

    }

    /**
     * Each finish call is guarded by the matching state, so calling this when nothing is in
     * progress has no effect.
     */
    private fun stopRefreshAndLoadMore() {
        binding.smartRefreshLayout.run {
            if (isRefreshing) finishRefresh()
            if (isLoading) finishLoadMore()
        }
    }

    override fun onDestroy() {
        activity = null
        super.onDestroy()
    }

    /**
     * Builds a fresh TextView on every call. Selected tabs get bold 14dp text in the dark color;
     * unselected tabs get regular 13dp text in grey. The tab's own text is copied onto it.
     */
    private fun setTabTextSize(select: Boolean, tabFirst: TabLayout.Tab?) {
        val textView = TextView(AppGlobals.getApplication()).apply {
            typeface = if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (select) 14f else 13f)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (select) com.evlalor.pettalk.R.color.FF332218 else com.evlalor.pettalk.R.color.FF9C9C9B
                )
            )
            gravity = Gravity.CENTER
            text = tabFirst?.text
        }

        tabFirst?.customView = null // material 1.4.0 adds a new custom view beside the old one
        tabFirst?.customView = textView

    }

    @Subscribe
    fun onNeedRefreshStop(needStop: Event.RefreshPointsNeedStop) {
        stopRefreshAndLoadMore()

    }

    @Subscribe
    fun finishAcivity(needStop: Event.FinishActivity) {
        finish()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }
}
