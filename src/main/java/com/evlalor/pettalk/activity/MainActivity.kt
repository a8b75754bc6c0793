/*
 * Runs the app's main screen: a four-page ViewPager2 (community, shop, message, mine) with a tab
 * bar, plus a side drawer of account actions. onViewBing sets up the map and location SDKs, asks
 * the view model for an update check, then calls initView, which builds the pager and wires every
 * click handler. onDate observes the view model's LiveData for update info, logout and account
 * cancellation. Tab state lives in both currentIndex and the tabs' isSelected flags, kept in step
 * by the click handlers, the pager's page callback and the event-bus handlers. The stored "login"
 * flag decides whether the message, mine and publish actions open or go to LoginActivity.
 */
package com.evlalor.pettalk.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.azhon.appupdate.manager.DownloadManager
import com.baidu.location.LocationClient
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.ViewPager2Adapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityMainBinding
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import com.evlalor.pettalk.fragment.community.CommunityFragment
import com.evlalor.pettalk.fragment.message.MessageFragment
import com.evlalor.pettalk.fragment.mine.MineFragment
import com.evlalor.pettalk.fragment.shop.ShopFragment
import com.evlalor.pettalk.model.MainViewModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.CleanDataUtils
import com.evlalor.pettalk.utils.IMUtils
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.PermissionHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.TimeUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import com.umeng.socialize.UMShareAPI

import io.rong.imkit.IMCenter
import io.rong.imlib.RongCoreClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener {

    /**
     * Index of the chosen tab, 0 to 3 in fragmentList order. For tabs 2 and 3 it is set even when
     * the user is sent to log in, so OnAfterLogin can later open that page.
     */
    private var currentIndex: Int = 0
    /**
     * Passed to PermissionHelper when location access is requested: two Wi-Fi and two location
     * permissions.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // 请求码
    private val permissionRequestCode2 = 1002 // 定位权限

    /**
     * Fixes the tab indices used throughout: 0 community, 1 shop, 2 message, 3 mine. Being lazy,
     * the list is built once per activity, and later calls to initViewPager reuse the same
     * fragment instances.
     */
    private val fragmentList by lazy {
        mutableListOf<Fragment>().apply {
            add(CommunityFragment())
            add(ShopFragment())
            add(MessageFragment())
            add(MineFragment())
        }
    }
    /**
     * Scoped to this activity, so the observers in onDate and the calls in upDataApp, logout and
     * userCancle share one view model instance.
     */
    private val viewModel: MainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    override fun getViewBind(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        // Runs for each update result posted by upDataApp. Nothing is downloaded unless
        // need_update is true.
        viewModel.upDataApp.observe(this) {
            LogHelper.d(it.toJson())
            if (it.need_update) {
                // The file name is the package name plus a timestamp from TimeUtils, so each
                // download gets its own file name.
                var apkName =
                    "com.evlalor.pettalk" + TimeUtils.getInstance()
                        .currentTimeMillis2YearMonthDayHourMinSecond(System.currentTimeMillis()) + ".apk"
                // Swaps the fixed Chinese prefix in the server's version name for "V" before it is
                // shown.
                var versionName = it.version_name.replace("宠物说新版本", "V")
                // Kotlin's split with a String delimiter matches literally, so this splits on a
                // backslash followed by "n", not on a newline. For example, notes "a\nb" with a
                // literal escape become "a", "b", then intro "a⏎b⏎", with a line break after every
                // entry, including the last.
                var updatasBeans = it.release_notes.split("\\n")
                var intro = ""
                updatasBeans.forEach {
                    intro += "$it\n"
                }
                // package_size is converted to Double and formatted as a readable size string for
                // the update dialog.
                var formatSize = CleanDataUtils.getInstance().getFormatSize(it.package_size.toDouble())
                // The builder is configured inside run, and build() is the block's result, so
                // download() acts on the built manager.
                DownloadManager.Builder(this).run {
                    apkUrl(it.download_url)
                    apkName(apkName)
                    apkMD5(it.md5_checksum)
                    forcedUpgrade(it.force_update)
                    smallIcon(R.mipmap.icon_app)
                    apkVersionCode(it.version_code.toInt())
                    apkVersionName(versionName)
                    apkSize(formatSize)
                    apkDescription(intro)
                    build()
                }?.download()
            }
        }



        // Logout result: closes the drawer, shows the login tip, resets every stored session key
        // to false, an empty string or 0, then opens LoginActivity. Unlike the cancellation path,
        // it also clears "city" and "SIGNTIME" but leaves the cache.
        viewModel.logout.observe(this) {
            binding.drawerLayout.closeDrawers()
            binding.llLoginTip.visibility = View.VISIBLE
            SpUtils.getInstance().setValue("login", false)
            SpUtils.getInstance().setValue("phoneNumber", "")
            SpUtils.getInstance().setValue("access_token", "")
            SpUtils.getInstance().setValue("refresh_token", "")
            SpUtils.getInstance().setValue("PetInfo", false)
            SpUtils.getInstance().setValue("avatar", "")
            SpUtils.getInstance().setValue("userId", 0)
            SpUtils.getInstance().setValue("userName", "")
            SpUtils.getInstance().setValue("RONGYUNTOKEN", "")
            SpUtils.getInstance().setValue("MESSAGE_LIST_RELEASE", "")
            SpUtils.getInstance().setValue("city", "")
            SpUtils.getInstance().setValue("SIGNTIME", "")
            LoginActivity.start(this)
        }

        // Account-cancellation result: wipes the cache first, then resets the same session keys as
        // logout except "city" and "SIGNTIME". It does not touch the drawer or the login tip.
        viewModel.userCancel.observe(this) {
            CleanDataUtils.getInstance().clearAllCache(this)
            SpUtils.getInstance().setValue("login", false)
            SpUtils.getInstance().setValue("phoneNumber", "")
            SpUtils.getInstance().setValue("access_token", "")
            SpUtils.getInstance().setValue("refresh_token", "")
            SpUtils.getInstance().setValue("PetInfo", false)
            SpUtils.getInstance().setValue("avatar", "")
            SpUtils.getInstance().setValue("userId", 0)
            SpUtils.getInstance().setValue("userName", "")
            SpUtils.getInstance().setValue("RONGYUNTOKEN", "")
            SpUtils.getInstance().setValue("MESSAGE_LIST_RELEASE", "")
            LoginActivity.start(this)
        }
    }

    /**
     * The outcome arrives through the upDataApp LiveData observed in onDate. Here, errors are
     * toasted unless the message contains the notLogin string, and the second lambda dismisses the
     * loading dialog.
     */
    private fun upDataApp() {
        viewModel.upDataApp({ code, msg ->
            if (!msg.contains(getString(R.string.notLogin))) {
                ToastUtil.showShort(this, msg)
            }

        }, {
            dismissLoadingDialog()

        })
    }

    /**
     * The privacy consent calls run first, then the key, initialize, and finally the coordinate
     * type, before the update check and UI setup.
     */
    override fun onViewBing() {
        SDKInitializer.setAgreePrivacy(AppGlobals.application, true); // 隐私权限声明
        LocationClient.setAgreePrivacy(true); // 隐私权限声明

        SDKInitializer.setApiKey("YOUR_BAIDU_MAP_API_KEY")
        SDKInitializer.initialize(applicationContext);
        SDKInitializer.setCoordType(CoordType.BD09LL);//设置国内坐标类型
        upDataApp()
        initView()

    }


    /**
     * 检查定位是否开启
     */
    private fun checkLocationOpen(): Boolean {
        // Only the GPS provider is checked, so a device with only network location enabled counts
        // as off.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providerGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (providerGPS) {
            return true
        }
        return false
    }


    private fun showTipDialog() {
        DialogOpneLoactionTip.getInstance()
            .setContent(getString(R.string.nextTip))
        DialogOpneLoactionTip.getInstance()
            .show(supportFragmentManager, "RQ")
        DialogOpneLoactionTip.getInstance()
            .setOnItemClickListener(object :
                DialogOpneLoactionTip.OnItemClickListener {
                override fun confirm() {
                    startActivityForResult(
                        //跳转GPS设置界面
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        REQUEST_LOCATION_SETTING
                    )
                }

                override fun cancle() {
                    initView()
                }

            })
    }


    /**
     * 开启定位权限
     */
    private fun startRequestPermissions() {
        // Both the granted and the denied callback call initView, so the screen is built whichever
        // way the user answers.
        PermissionHelper.checkAndRequestPermissions(
            this,
            supportFragmentManager,
            requiredPermissions,
            permissionRequestCode2, "我们需要 定位权限 用于实现相关功能,否则部分功能将无法使用。",
            object : PermissionHelper.Callback {
                override fun onGranted() {
                    initView()
                }

                override fun onDenied(deniedPermissions: List<String>) {
                    initView()
                }
            })
    }

    private val REQUEST_LOCATION_SETTING = 10086
    /**
     * On return from the location settings screen, enabled GPS leads to the permission request and
     * disabled GPS goes straight to initView. Every other request code goes to the share SDK so
     * its callbacks complete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOCATION_SETTING) {
            // 进行下一步（要求用户开启定位服务）
            val locationOpen = checkLocationOpen()
            if (locationOpen) {
                // 请求定位权限
                startRequestPermissions()
            } else {
                initView()
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request code is handled here. A grant calls initView, while a denial
        // finishes the activity.
        if (requestCode == permissionRequestCode2) {
            PermissionHelper.onRequestPermissionsResult(this, permissions, grantResults, {
                initView()
            }, {
                finish()
            })
        }
    }

    /**
     * Connects the IM server when logged in, builds the pager, resets the highlight to tab 0,
     * shows the cache size, shows or hides the login tip, and attaches every listener.
     */
    private fun initView() {

        if (SpUtils.getInstance().getValue("login", false)) {
            IMUtils.getInstance().connectImServer()
        }
        initViewPager()
        binding.txtCommunity.isSelected = true
        binding.viewPager2.currentItem = 0
        binding.tvCacheSize.text = CleanDataUtils.getInstance().getTotalCacheSize(this)
        if (!SpUtils.getInstance().getValue("login", false)) {
            binding.llLoginTip.visibility = View.VISIBLE
        } else {
            binding.llLoginTip.visibility = View.GONE
        }
        binding.txtCommunity.setOnClickListener {
            // Community and shop need no login. The currentIndex guard skips re-selecting the tab
            // that is already active.
            if (currentIndex == 0) return@setOnClickListener
            setSelected()
            currentIndex = 0
            binding.txtCommunity.isSelected = true
            binding.viewPager2.currentItem = 0
        }
        binding.txtShop.setOnClickListener {
            if (currentIndex == 1) return@setOnClickListener
            setSelected()
            currentIndex = 1
            binding.txtShop.isSelected = true
            binding.viewPager2.currentItem = 1
        }
        binding.txtMessage.setOnClickListener {
            // This guard checks the pager page, not currentIndex. A logged-out user who taps
            // Message twice still gets LoginActivity both times, because the page never moved to
            // 2.
            if (binding.viewPager2.currentItem == 2) return@setOnClickListener
            // The index is recorded before the login check, and OnAfterLogin shows the tab's page
            // from currentIndex.
            currentIndex = 2
            val value = SpUtils.getInstance().getValue("login", false)
            if (value) {
                setSelected()
                binding.txtMessage.isSelected = true
                binding.viewPager2.currentItem = 2
            } else if (!value) {
                LoginActivity.start(this)
            }
        }

        // Same flow as Message: currentIndex becomes 3 before the login check, so the mine page
        // opens once login succeeds.
        binding.txtMine.setOnClickListener {
            if (binding.viewPager2.currentItem == 3) return@setOnClickListener
            val login = SpUtils.getInstance().getValue("login", false)
            currentIndex = 3
            if (login) {
                setSelected()
                binding.txtMine.isSelected = true
                binding.viewPager2.currentItem = 3
            } else if (!login) {
                LoginActivity.start(this)
            }

        }

        // The centre button opens PublishActivity with a slide-in animation when logged in;
        // otherwise it opens LoginActivity.
        binding.llCenter.setOnClickListener {
            if (SpUtils.getInstance().getValue("login", false)) {
                PublishActivity.start(this)
                overridePendingTransition(R.anim.slide_in, R.anim.slide_no)
            } else {
                LoginActivity.start(this)
            }
        }


        binding.llLogin.setOnClickListener {
            LoginActivity.start(this)
        }

        binding.llUserSafe.setOnClickListener {
            UserSafeActivity.start(this)
        }
        // These drawer rows share onClick, which dispatches on the view id.
        binding.llAddress.setOnClickListener(this)
        binding.llPrivacy.setOnClickListener(this)
        binding.llClear.setOnClickListener(this)
        binding.llAboutMine.setOnClickListener(this)
        binding.llLogout.setOnClickListener(this)

    }

    private fun userCancle() {
        viewModel.userCancel(
            { code, msg ->
                ToastUtil.showShort(this, msg)
            }, {
                dismissLoadingDialog()
            })
    }

    /**
     * Clears all four highlights. Callers then set exactly one, so only one tab appears selected.
     */
    private fun setSelected() {
        binding.txtCommunity.isSelected = false
        binding.txtShop.isSelected = false
        binding.txtMessage.isSelected = false
        binding.txtMine.isSelected = false
    }

    private fun initViewPager() {
        binding.viewPager2.let {
            // With the limit at 4, all pages stay alive. Swiping is disabled, so pages change only
            // through tab clicks and events.
            it.offscreenPageLimit = fragmentList.size
            it.isUserInputEnabled = false
            it.adapter = ViewPager2Adapter(this, fragmentList)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps currentIndex and the highlight in step with any change to currentItem,
                // including changes made in code. Showing page 2 also hides the unread-message
                // dot.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setSelected()
                    currentIndex = position
                    when (position) {
                        0 -> {
                            binding.txtCommunity.isSelected = true
                        }

                        1 -> {
                            binding.txtShop.isSelected = true
                        }

                        2 -> {
                            binding.txtMessage.isSelected = true
                            binding.llDotTip.visibility = View.GONE
                        }

                        3 -> {
                            binding.txtMine.isSelected = true
                        }
                    }

                }

            })
        }
    }

    /**
     * Event-bus handler for login state changes. On login it hides the tip and opens the page
     * stored in currentIndex. For example, a tap on Mine while logged out sets 3, and after login
     * page 3 is shown. The IM connect runs in both branches.
     */
    @Subscribe
    fun OnAfterLogin(event: Event.AfterLogin) {
        if (event.login) {
            binding.llLoginTip.visibility = View.GONE
            setSelected()
            when (currentIndex) {
                0 -> {
                    binding.txtCommunity.isSelected = true
                }

                1 -> {
                    binding.txtShop.isSelected = true
                }

                2 -> {
                    binding.txtMessage.isSelected = true
                }

                3 -> {
                    binding.txtMine.isSelected = true
                }
            }
            binding.viewPager2.currentItem = currentIndex
        } else {
            binding.llLoginTip.visibility = View.VISIBLE
        }
        IMUtils.getInstance().connectImServer()
    }

    /**
     * Event-bus request to switch tabs from elsewhere. An index outside 0 to 3 matches no branch,
     * so no tab stays highlighted.
     */
    @Subscribe
    fun changeTabByIndex(changeTab: Event.ChangeMainTab) {
        setSelected()
        currentIndex = changeTab.index
        when (currentIndex) {
            0 -> {
                binding.txtCommunity.isSelected = true
            }

            1 -> {
                binding.txtShop.isSelected = true
            }

            2 -> {
                binding.txtMessage.isSelected = true
            }

            3 -> {
                binding.txtMine.isSelected = true
            }
        }
        binding.viewPager2.currentItem = currentIndex
    }

    override fun isRegisterEvent(): Boolean = true

    /**
     * Consumes the back key, so back never closes the main screen. Other keys return false without
     * calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

    override fun setStatusBarColor(): Boolean = true

    /**
     * Opens the side drawer that holds the account rows wired in initView.
     */
    fun openDrawer() {
        binding.drawerLayout.open()
    }

    /**
     * Disconnects the IM client and removes IMUtils' connection listener so the listener no longer
     * refers to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        IMCenter.getInstance().disconnect()
        RongCoreClient.removeConnectionStatusListener(IMUtils.getInstance().connectionStatusListener)
    }

    /**
     * The event may arrive on any thread, so the dot's visibility is changed on the main
     * dispatcher.
     */
    @Subscribe
    fun noReadMessage(noReadMesage: Event.NotReadMessage) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (noReadMesage.havaMessage) {
                binding.llDotTip.visibility = View.VISIBLE
            } else {
                binding.llDotTip.visibility = View.GONE
            }
        }
    }

    companion object {
        fun start(context: Context) =
            context.startActivity(Intent(context, MainActivity::class.java))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_address -> {
                toAddressList()
            }

            R.id.ll_privacy -> {
                MsgNotificationActivity.start(this)
            }

            // The size label is blanked rather than recalculated after the cache is cleared.
            R.id.ll_clear -> {
                CleanDataUtils.getInstance().clearAllCache(this)
                binding.tvCacheSize.text = ""
            }

            R.id.ll_about_mine -> {
                AboutAppActivity.start(this)
            }

            // Shows loading and disconnects IM before the server logout. logout's completion
            // callback dismisses the dialog, and the logout observer in onDate clears the stored
            // state.
            R.id.ll_logout -> {
                showLoadingDialog(getString(R.string.loading), "")
                IMCenter.getInstance().disconnect()
                logout()
            }

        }

    }

    private fun logout() {
        // The result is posted to viewModel.logout and handled in onDate. Errors are toasted, and
        // the final lambda dismisses the loading dialog shown by onClick.
        viewModel.logout({ code, msg ->
            ToastUtil.showShort(this, msg)
        }, {
            dismissLoadingDialog()
        })

    }

    private fun toAddressList() {
        // The "where" extra is set to "manage" for AddressListActivity.
        val intent = Intent(this, AddressListActivity::class.java)
        intent.putExtra("where", "manage")
        startActivity(intent)
    }


}
