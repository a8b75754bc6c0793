/*
 * Builds the community screen: a search box, four titled tabs over a ViewPager2, a daily points
 * icon and an advertisement button. The login flag in SpUtils gates page 0 and the advertisement.
 * @Subscribe handlers switch pages, dismiss the loading dialog once type-1 data finishes, and
 * answer a login request by asking for Wi-Fi and location permissions before LoginActivity starts.
 * currentTabIndex changes only when a page is accepted, so abandoning the login that page 0
 * started sends the pager back to the last page the user kept.
 */
package com.evlalor.pettalk.fragment.community

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.graphics.Typeface
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.activity.EarnPointsActivity
import com.evlalor.pettalk.activity.LoginActivity
import com.evlalor.pettalk.adapter.CommunityOtherPagerAdapter
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.databinding.FragmentCommunityBinding
import com.evlalor.pettalk.utils.PermissionHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import java.util.ArrayList
import java.util.Calendar
import kotlin.system.exitProcess

class CommunityFragment : BaseFragment<FragmentCommunityBinding>() {
    /**
     * Latched from load-finish events of type 1 only; onLoadDataFinish dismisses the loading
     * dialog once it is true.
     */
    private var FRAGMENT_TYPE1: Boolean=false
    private var keyWord: String = ""
    /**
     * Both indices start at 1 to match the page that initView selects first.
     */
    private var currentTabIndex = 1 //当前项
    private var preTabaIndex = 1  //最后的项
    private var isFrist = true
    /**
     * Read by position in the TabLayoutMediator, so its order has to match the adapter's pages.
     */
    private var tabTitle: MutableList<String> =ArrayList<String>()
    override fun getViewBind(): FragmentCommunityBinding {
        return FragmentCommunityBinding.inflate(layoutInflater)
    }

    @Subscribe
    fun OnRefreshFollow(event: Event.PostCommunityTab) {
        // Setting the item also runs onPageSelected for page 0, which opens LoginActivity when the
        // user is logged out.
        binding.viewPager2.currentItem=0
        currentTabIndex=0
    }
    @Subscribe
    fun onAbandonLogin(event: Event.CommunityAbandonLogin) {
        // Example: a logged-out user on page 2 swipes to page 0; login opens and the indices stay
        // at 2, so this handler moves the pager back to page 2.
        binding.viewPager2.currentItem=currentTabIndex
        preTabaIndex=currentTabIndex
    }

    override fun onViewBing() {
        initView()
    }

    private fun checkLocationOpen(): Boolean {
        val locationManager: LocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with only network location enabled counts
        // as off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * 检查权限
     */
    private fun checkPermission(): Boolean {
        return PermissionHelper.hasPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    @SuppressLint("ResourceType")
    private fun initView() {
        // The loading dialog appears only when fine location is granted and GPS is on;
        // onLoadDataFinish or OnNeedLogin dismisses it.
        if (checkPermission() && checkLocationOpen()) {
            showDialog(requireActivity().getString(R.string.loading), "")
        }
        //tab起名称
        tabTitle.add(getString(R.string.focus))
        tabTitle.add(getString(R.string.find))
        tabTitle.add(getString(R.string.sameCity))
        tabTitle.add(getString(R.string.hot))
        // 每日任务入口icon
        val today = SpUtils.getInstance().getValue("today", "")
        val cal = Calendar.getInstance()
        // Calendar.MONTH is 0-based, so 1 is added. Month and day are not zero-padded, and the
        // value stored on tap must be built the same way for the comparison to match.
        val todayS = "${cal[Calendar.YEAR]}-${cal[Calendar.MONTH] + 1}-${cal[Calendar.DAY_OF_MONTH]}"
        if (today == todayS) {
            binding.rlPointsIn.visibility = View.GONE
        } else {
            binding.rlPointsIn.visibility = View.VISIBLE
        }
        // The value written here hides the icon on every later initView during the same day, until
        // the date string changes.
        binding.rlPointsIn.setOnClickListener {
            SpUtils.getInstance().setValue("today", todayS)
            binding.rlPointsIn.visibility = View.GONE
        }
        // Selected and reselected tabs become bold at 14dp in the selected colour, and unselected
        // tabs drop to 13dp in the plain one.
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

        val viewPager2 = binding.viewPager2
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager2.offscreenPageLimit = 4
        viewPager2.isUserInputEnabled = true
        val fragmentAdapter = CommunityOtherPagerAdapter(requireActivity() )
        viewPager2.adapter = fragmentAdapter

        //viewpage滑动选择监听
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A logged-out user selecting page 0 gets LoginActivity, and the indices are left
                // unchanged so onAbandonLogin can restore the previous page.
                if (!SpUtils.getInstance().getValue("login", false) && position == 0) {
                    LoginActivity.start(requireActivity())
                }else{
                    preTabaIndex=position
                    currentTabIndex=position
                }

            }
        })
        //tabaLayout默认二个
        val tabataIndex2 = binding.tabLayout.getTabAt(1)
        // The ?. skips select when no tab exists at index 1 yet, since the mediator is attached
        // only afterwards.
        tabataIndex2?.select()
        binding.viewPager2.currentItem = 1

        // Creates one tab per adapter page and titles it tabTitle[position].
        TabLayoutMediator(binding.tabLayout,viewPager2,{ tab, position -> tab.text=tabTitle[position]}).attach()

        // 监听输入框搜索输入改变
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Only cleared text is posted at once, as ("", false); non-empty text is just kept
                // in keyWord until the keyboard search action sends it.
                keyWord = p0.toString()
                if (keyWord == null || keyWord.isEmpty()) {
                    EventBusUtil.getEventBus()
                        .post(Event.PostSearchWord2Follow("", false))
                }
            }
        })
        // 监听键盘搜索按钮
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            // Returning true consumes the action after the search keyword is posted.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                handled = true
                // The search is posted with true, and the keyboard is then hidden. Other editor
                // actions return false and keep their default handling.
                EventBusUtil.getEventBus()
                    .post(Event.PostSearchWord2Follow(keyWord, true))
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(binding.etInput.windowToken, 0)
            }
            handled
        }
        binding.ivAdvertisement.setOnClickListener {
            // Same login gate as page 0: logged-out users go to LoginActivity instead of
            // EarnPointsActivity.
            if (!SpUtils.getInstance().getValue("login", false)) {
                LoginActivity.start(requireActivity())
            } else {
                EarnPointsActivity.start(requireActivity())
            }
        }

    }
    @Subscribe
    fun onLoadDataFinish(event: Event.CommunityFragmentLoadDataFinish) {
        // Events of other types leave the flag as it is. Example: a type 2 event arriving first
        // dismisses nothing, a later type 1 event with finish true dismisses the dialog, and after
        // that any load-finish event dismisses it again.
        if (event.type == 1){
            FRAGMENT_TYPE1 = event.finish
        }
        if (FRAGMENT_TYPE1) {
            dismissDialog()
        }
    }

    @Subscribe
    fun OnNeedLogin( event: Event.NeedLogin) {
        // The loading dialog is closed first so it does not stay over the login flow.
        dismissDialog()
        // When LoginActivity is already on top of a task, nothing is requested, which avoids
        // opening it a second time.
        if (!isActivityRunning(LoginActivity::class.java.name, requireActivity())) {
            PermissionHelper.checkAndRequestPermissions(
                requireActivity(),
                parentFragmentManager,
                requiredPermissions,
                permissionRequestCode2,
                "我们需要 定位权限 用于实现相关功能,否则部分功能将无法使用。",
                object : PermissionHelper.Callback {
                    override fun onGranted() {
                        LoginActivity.start(
                            requireActivity()
                        )
                    }

                    // A denial here does nothing; the exit on denial lives in
                    // onRequestPermissionsResult.
                    override fun onDenied(deniedPermissions: MutableList<String>) {
                    }
                })
        }
    }
    fun isActivityRunning(activityName: String, context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only each task's top activity is compared, so a LoginActivity lying under another
        // activity counts as not running.
        val runningTasks = activityManager.getRunningTasks(Int.MAX_VALUE) // 获取所有运行的任务
        for (task in runningTasks) {
            if (activityName == task.topActivity?.className) {
                return true
            }
        }
        return  false
    }
    /**
     * The permissions requested before login; ACCESS_COARSE_LOCATION is included alongside fine
     * location.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION // 低精度兜底
    )

    /**
     * Has to equal the code passed to checkAndRequestPermissions, because
     * onRequestPermissionsResult reacts only to this value.
     */
    private val permissionRequestCode2 = 1002
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode2 -> {
                // The first lambda runs when all permissions are granted and starts LoginActivity.
                // The second ends the whole process with status 0.
                PermissionHelper.onRequestPermissionsResult(
                    requireActivity(),
                    permissions,
                    grantResults,
                    {
                        // 全部通过
                        LoginActivity.start(
                            requireActivity()
                        )
                    },
                    {
                        // 被拒绝时退出应用
                        exitProcess(0)
                    }
                )
            }
        }
    }
    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun onDate(savedInstanceState: Bundle?) {
    }

    private fun setTabTextSize(select: Boolean, tabFirst: TabLayout.Tab?) {
        // A fresh TextView on the application context is built on every call and takes its text
        // from the tab, so each selection change fully replaces the tab's custom view.
        val customView = TextView(AppGlobals.getApplication())
        customView.typeface = if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        customView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (select) 14f.toFloat() else 13f.toFloat()
        )
        customView.setTextColor(
            ContextCompat.getColor(
                customView.context,
                if (select) R.color.FF332218 else R.color.FF9C9C9B
            )
        )
        customView.gravity = Gravity.CENTER
        customView.text = tabFirst?.text
        tabFirst?.customView = null // material 1.4.0 adds a new custom view beside the old one
        tabFirst?.customView = customView
    }

}
