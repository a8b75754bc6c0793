/*
 * Hosts a six-tab pager of order lists with a search box above it. The tabs come from
 * TabLayoutMediator, which labels each page with the title at the same position, and the "data"
 * extra picks the tab shown first. The lists are not called directly. The search IME action posts
 * the typed keyword as a PostSearchOrder event, and clearing the box posts an empty keyword to
 * reset them.
 */
package com.evlalor.pettalk.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.viewpager2.widget.ViewPager2
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.OrderPagerAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityOrderBinding
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 订单搜索界面
 */
class OrderTabActivity : BaseActivity<ActivityOrderBinding>(), View.OnClickListener {

    private var keyWorld = ""

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    // 获取菜单初始选择的类型
    private val type: Int? by lazy {
        // When the extra is absent, this defaults to 0, the "全部" tab.
        intent?.getIntExtra("data", 0)
    }

    // 菜单标题
    private val tabTitles = listOf<String>("全部", "待兑换", "待发货", "待收货", "待评价", "退款/售后")

    override fun getViewBind(): ActivityOrderBinding {
        return ActivityOrderBinding.inflate(layoutInflater)
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 菜单栏和内容区域设置
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        val adapter = OrderPagerAdapter(this)
        viewPager.adapter = adapter
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position]
        }.attach()
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE // 菜单栏滚动
        // For example, data = 2 selects "待发货". getTabAt returns null for an index outside 0..5, so
        // no tab change is made.
        tabLayout.getTabAt(type!!)?.select() // 设置初始选择的菜单
    }

    override fun onDate(savedInstanceState: Bundle?) {
    }

    override fun onViewBing() {
        binding.ivBack.setOnClickListener(this)
        // 搜索事件设置
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            var ret = false
            when (actionId) {
                // Only the search action is consumed (true). Other IME actions return false and
                // keep their default handling.
                EditorInfo.IME_ACTION_SEARCH -> { // 重写键盘上的弹钮点击
                    EventBusUtil.getEventBus().post(
                        Event.PostSearchOrder(binding.etInput.text.toString())
                    ) // 发送EventBus事件，通知列表刷新数据
                    ret = true
                }
            }
            ret
        }
        // 当搜索框内容为空时，刷新列表

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                keyWorld = s.toString()
                // Typing posts nothing; only an emptied box posts a search, with an empty keyword.
                // A non-empty search still needs the IME search key.
                if (keyWorld.isEmpty()){
                    EventBusUtil.getEventBus().post(Event.PostSearchOrder("")) // 发送EventBus事件，通知列表刷新数据
                }
            }

        })
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }
}
