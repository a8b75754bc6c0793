/*
 * Shows friends, focus and fans as three tabs over a ViewPager2, opened at the tab index passed to
 * start, and broadcasts friend searches on the event bus. The tab index lives in the companion, so
 * start can set it before the activity exists, and page changes keep it current. The search box
 * posts Event.SearchFriends: a reset when cleared, and a keyword search on the keyboard's search
 * key.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.FriendFansFocusPagerAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityAddressBookBinding
import com.evlalor.pettalk.utils.event.EventBusUtil
import android.view.inputmethod.InputMethodManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FriendsFousFansActivity : BaseActivity<ActivityAddressBookBinding>() {
    companion object {
        private var currentTabIndex: Int = 0
        private var preTabaIndex: Int = 0
        private var activity: Activity? = null
        /**
         * Both indices take the requested tab before launch; onViewBing reads currentTabIndex to
         * pick the first page.
         */
        fun start(context: Activity, index: Int) {
            this.activity = context
            FriendsFousFansActivity.currentTabIndex  = index
            preTabaIndex = index
            context.startActivity(Intent(context, FriendsFousFansActivity::class.java))
        }
    }
    /**
     * Filled in onViewBing; the mediator maps each page position to the title at that index.
     */
    private val tabTitle = mutableListOf<String>()
    private var keyWord : String = ""

    override fun getViewBind(): ActivityAddressBookBinding {
        return ActivityAddressBookBinding.inflate(layoutInflater)
    }

    override fun onViewBing() {
        tabTitle.add(getString(R.string.friends))
        tabTitle.add(getString(R.string.focus))
        tabTitle.add(getString(R.string.fan))

        binding.llBack.setOnClickListener {
            finish()
        }
        // Registered before the mediator attaches, so tabs selected while it builds them also get
        // the selected style.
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
        val mViewPage = binding.viewPage
        // A limit of 3 keeps up to three pages on each side of the current one alive while
        // switching.
        mViewPage.offscreenPageLimit = 3
        mViewPage.isUserInputEnabled = true
        mViewPage.adapter = FriendFansFocusPagerAdapter(this)
        mViewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                preTabaIndex = position
                currentTabIndex = position
            }
        })
        binding.tabLayout.getTabAt(currentTabIndex)?.select()
        // Set before attach, so the mediator selects the matching tab when it creates the tabs.
        binding.viewPage.currentItem = currentTabIndex
        val mediator: TabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPage) {tab: TabLayout.Tab, position: Int ->
                tab.text = tabTitle[position]
            }
        mediator.attach()

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the box posts a non-search event with an empty keyword. Typing alone posts
            // nothing.
            override fun afterTextChanged(s: Editable?) {
                keyWord = s.toString()
                if (keyWord.isEmpty()) EventBusUtil.eventBus.post(Event.SearchFriends("", isSearch = false))
            }

        })
        // Only IME_ACTION_SEARCH is consumed: it posts the last text seen by the watcher and hides
        // the keyboard. Other actions return false.
        binding.etInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                EventBusUtil.eventBus.post(Event.SearchFriends(keyWord, isSearch = true))
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.etInput.windowToken, 0)
                true
            } else false
        }
    }

    /**
     * Each call replaces the tab's custom view with a new TextView carrying the tab's text. A
     * selected tab is bold 14dp in one color resource; an unselected tab is plain 13dp in another.
     */
    private fun setTabTextSize(select: Boolean, tabFirst: TabLayout.Tab?) {
        val tab = TextView(AppGlobals.application)
        if (select) {
            tab.setTypeface(Typeface.DEFAULT_BOLD) //设置TabLayout默认选中时字体加粗
        } else {
            tab.setTypeface(Typeface.DEFAULT)
        }
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if(select) 14f else 13f)
        tab.setTextColor(ContextCompat.getColor(tab.context, if (select) R.color.FF332218 else R.color.FF9C9C9B))
        tab.gravity = Gravity.CENTER
        tab.text = tabFirst?.text
        tabFirst?.customView = null // material 1.4.0 adds a new custom view beside the old one
        tabFirst?.customView = tab
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        activity = null
        super.onDestroy()
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }
}
