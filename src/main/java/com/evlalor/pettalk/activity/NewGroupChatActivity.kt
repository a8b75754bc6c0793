/*
 * Builds the screen for creating a group chat. The user names the group, picks members and sets a
 * location, and the request then goes to IMViewModel. A location can come from the device fix
 * through the Baidu LocationClient, with nearby suggestions from SuggestionSearch. It can also
 * come from a place chosen in BaiDuMapActivity or in the suggestion list, or from a province, city
 * and district picked by hand plus a typed address. Every path writes into the shared fields
 * mProvince, mCity, mDistrict and address, which the create button reads. GPS state and permission
 * results decide which panel is shown, and on success the group and its members are written into
 * the RongIM cache before the screen closes.
 */
package com.evlalor.pettalk.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.GroupFriendsAdapter
import com.evlalor.pettalk.adapter.PublishAddressAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.FriendBean
import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestA
import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestBean
import com.evlalor.pettalk.bean.im.ReqCreateGroupBean
import com.evlalor.pettalk.databinding.ActivityNewGroupChatBinding
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import com.evlalor.pettalk.dialog.RegionPickerDialog
import com.evlalor.pettalk.model.IMViewModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.PermissionHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Group
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewGroupChatActivity : BaseActivity<ActivityNewGroupChatBinding>() {
    /**
     * Request codes for the system location settings screen; onActivityResult matches them to
     * re-check GPS when the user comes back.
     */
    private val REQUEST_LOCATION_SETTING: Int = 10086
    private val REQUEST_LOCATION_SETTING2: Int = 10087

    /**
     * Permissions asked for before location starts; index 2, fine location, is the one
     * checkPermission tests.
     */
    private val requiredPermissions = arrayOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    /**
     * Created in initBaiDuMapInfo only after permissions are granted and stays null otherwise,
     * which is why onDestroy stops it with ?.
     */
    private var mLocationClient: LocationClient? = null
    private val permissionRequestCode = 1001
    /**
     * Request code used by both permission paths; when it comes back granted,
     * onRequestPermissionsResult starts location.
     */
    private val permissionRequestCode2 = 1002
    /**
     * Assigned only in the suggestion listener; reading this lateinit before the first result
     * arrives throws.
     */
    private lateinit var mBaiDuSuggestBean: BaiDuSuggestBean

    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Location fields shared by every way of choosing a place; the create button sends mProvince,
     * mCity, mDistrict and address as they stand, which are empty strings if nothing was chosen.
     */
    internal var mCity = ""
    internal var address = ""
    private var country = ""
    internal var mProvince = ""
    internal var mDistrict = ""
    private var street = ""
    private var adcode = ""


    private var town = ""
    private var mSuggestionSearch: SuggestionSearch? = null
    /**
     * Written by the name field's watcher; the create button checks isInitialized before reading
     * it.
     */
    private lateinit var mGroupChatName: String

    /**
     * Members chosen so far, kept in the same order as the grid adapter so onDelete can remove by
     * the same index.
     */
    internal val checkedfriends by lazy { mutableListOf<FriendBean>() }


    companion object {
        private var activity: Activity? = null

        /**
         * Keeps the launching Activity in a static field until onDestroy clears it.
         */
        fun start(context: Activity) {
            activity = context
            context.startActivity(Intent(context, NewGroupChatActivity::class.java))
        }
    }

    override fun getViewBind(): ActivityNewGroupChatBinding = ActivityNewGroupChatBinding.inflate(layoutInflater)


    private val viewModel by lazy {
        ViewModelProvider(this)[IMViewModel::class.java]
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Fires with the server reply after a successful create; group_id is formatted as a string
        // to build each member's RongIM GroupUserInfo entry.
        viewModel.createGroup.observe(this) {
            ToastUtil.showShort(this, getString(R.string.newGroupSuccess))
            checkedfriends.forEach { item ->
                val groupUserInfo = GroupUserInfo("${it.group_id}", item.id, item.name, item.avatar)
                RongUserInfoManager.getInstance().refreshGroupUserInfoCache(groupUserInfo)
            }
            // The group entry uses the name typed at creation time and an empty portrait Uri.
            val group = Group("${it.group_id}", mGroupChatName, Uri.parse(""))
            RongUserInfoManager.getInstance().refreshGroupInfoCache(group)
            finish()
        }
    }

    /**
     * The first lambda handles failure by toasting the server message; the trailing lambda
     * dismisses the loading dialog.
     */
    private fun createGroup(params: ReqCreateGroupBean) {
        viewModel.createGroup(params, { code, msg ->

            ToastUtil.showShort(this, msg)

        }) {
            dismissLoadingDialog()
        }
    }

    override fun onViewBing() {
        try {
            initView()
            // With GPS on, the permission request starts at once. Otherwise the tip dialog appears
            // only until the user has cancelled it once, and after that the manual address panel
            // is shown directly.
            if (checkLocationOpen()) {
                startRequestPermissions()
            } else {

                val isShowDialog = SpUtils.getInstance().getValue("LOCATION_DIALOG2", false)
                if (!isShowDialog!!) {
                    showTipDialog()
                } else {
                    showInputAddressView()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only the GPS provider is tested, so a device with just network location counts as off.
     */
    private fun checkLocationOpen(): Boolean {
        val locationManager =
                getSystemService(LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return gps
    }

    /**
     * Opens the region picker at the first entry of each level; the chosen names replace the
     * shared location fields.
     */
    fun pickRegion() {
        RegionPickerDialog(
                context = this,
                province = 0,
                city = 0,
                district = 0
        ) { province, city, district ->
            // 回调：拿到最终选择的省/市/区
            mProvince = province.name!!
            mCity = city.name!!
            mDistrict = district.name!!
            // Drops the province from the label when the city name already contains it. For
            // example, province 北京市, city 北京市 and district 朝阳区 show 北京市朝阳区 rather than 北京市北京市朝阳区.
            if (mCity.contains(mProvince)) {
                binding.tvInputAddress.text = "$mCity$mDistrict"
            } else {
                binding.tvInputAddress.text = "$mProvince$mCity$mDistrict"
            }
        }.show(supportFragmentManager, "region")
    }
    /**
     * Manual mode shows the open-location tip and the typed-address panel, and hides the location
     * row and the suggestion list.
     */
    private fun showInputAddressView() {
        binding.llLocationOpenTip.visibility = View.VISIBLE
        binding.llLocation.visibility = View.GONE
        binding.rvAddress.visibility = View.GONE
        binding.llInputAddressView.visibility = View.VISIBLE
    }

    /**
     * Location mode is the reverse of showInputAddressView: the tip and the input panel are
     * hidden, and the location row and suggestions are shown.
     */
    private fun showLoactiaonAddressView() {
        binding.llLocationOpenTip.visibility = View.GONE
        binding.llLocation.visibility = View.VISIBLE
        binding.rvAddress.visibility = View.VISIBLE
        binding.llInputAddressView.visibility = View.GONE
    }

    /**
     * Confirm sends the user to system location settings. Cancel stores LOCATION_DIALOG2 so that
     * onViewBing skips this dialog next time.
     */
    private fun showTipDialog() {
        DialogOpneLoactionTip.getInstance().setContent(getString(R.string.nextTip))
        DialogOpneLoactionTip.getInstance().show(supportFragmentManager, "RQ")
        DialogOpneLoactionTip.getInstance().setOnItemClickListener(object : DialogOpneLoactionTip.OnItemClickListener {
            override fun confirm() {
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTING)
            }

            override fun cancle() {
                SpUtils.getInstance().setValue("LOCATION_DIALOG2", true)

                showInputAddressView()

            }
        })

    }

    /**
     * Must run before searchNear, which dereferences mSuggestionSearch with !!; both permission
     * paths call it first.
     */
    private fun initSuggestionSearch() {
        mSuggestionSearch = SuggestionSearch.newInstance()
        mSuggestionSearch!!.setOnGetSuggestionResultListener {
            val gson = Gson()
            // The SDK result is turned into JSON and parsed back as BaiDuSuggestBean. Its list a
            // is cast to MutableList and added to the address grid. The loading dialog opened in
            // onGranted is closed here, so it stays up until suggestions arrive.
            mBaiDuSuggestBean = gson.fromJson(it!!.toJson(), BaiDuSuggestBean::class.java)
            LogHelper.d(mBaiDuSuggestBean.toJson())
            addressAdapter.addAddressData(mBaiDuSuggestBean.a as MutableList<BaiDuSuggestA>)
            dismissLoadingDialog()
        }
    }

    /**
     * Shows an explanation dialog before asking for the permissions, then reports the outcome
     * through the callback.
     */
    private fun startRequestPermissions() {
        initSuggestionSearch()

        PermissionHelper.checkAndRequestPermissions(
                this,
                supportFragmentManager,
                requiredPermissions,
                permissionRequestCode2,
                "我们需要 定位权限 用于实现相关功能。",
                object : PermissionHelper.Callback {
                    override fun onGranted() {

                        // The loading dialog covers the wait from the location fix through to the
                        // suggestion result.
                        showLoadingDialog(getString(R.string.loading), "TAG")

                        initBaiDuMapInfo()

                    }

                    // Any denial falls back to manual address entry.
                    override fun onDenied(deniedPermissions: List<String>) {

                        showInputAddressView()
                    }
                }
        )

    }


    private fun initView() {

        binding.llBack.setOnClickListener {
            finish()
        }

        // Flexbox rows that wrap, so suggestion items of different widths fill each line before
        // starting the next.
        binding.rvAddress.apply {
            val layoutManager = FlexboxLayoutManager(this@NewGroupChatActivity)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.justifyContent = JustifyContent.FLEX_START
            setLayoutManager(layoutManager)
            adapter = addressAdapter
        }

        binding.rvGroup.apply {
            // Chosen members are laid out five per row.
            setLayoutManager(GridLayoutManager(this@NewGroupChatActivity, 5))
            adapter = groupFriendsAdapter
        }

        binding.etInputGroupChatName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The counter shows the raw length, spaces included, unless the text is blank. For
            // example, "  ab" shows 4/16 and "   " shows 0/16. The name is stored untrimmed in
            // either case.
            override fun afterTextChanged(s: Editable?) {
                val temp = s.toString()
                val tempTwo = s.toString()
                if ("" != temp.trim { it <= ' ' }) {
                    if (tempTwo.trim { it <= ' ' }.isNotEmpty()) {
                        binding.tvInputCount.text = "${s.toString().length}/16"

                    } else {

                        binding.tvInputCount.text = "0/16"
                    }
                } else {
                    binding.tvInputCount.text = "0/16"
                }

                mGroupChatName = s.toString()
            }
        })

        binding.llLocation.setOnClickListener {
            startBaiDuMapActivity()
        }

        binding.llCreate.setOnClickListener {
            // Blocks creation until a non-empty name has been typed; a name made only of spaces
            // still passes this check.
            if (!::mGroupChatName.isInitialized || mGroupChatName.isEmpty()) {
                ToastUtil.showShort(this, "群名称不能为空")
                return@setOnClickListener
            }
            // Joins member ids with commas and then drops the trailing one. Ids 7 and 9 give
            // "7,9," and then "7,9"; with no members the string stays empty.
            var sb = ""
            checkedfriends.forEach {
                sb += it.id + ","
            }
            // 去掉末尾的逗号
            if (sb.isNotEmpty()) {
                sb = sb.substring(0, sb.length - 1)
            }
            // Region and address are sent as whatever the last location path left in the shared
            // fields.
            createGroup(ReqCreateGroupBean(mGroupChatName, mProvince, mCity, mDistrict, address, sb))
        }

        binding.rlInputAddress.setOnClickListener {
            pickRegion()
        }

        // Keeps address in step with the typed text; a later location fix or a tap on a suggestion
        // overwrites it.
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                address = s.toString()
            }
        })

        // If GPS is already on, this asks for permission without the explanation dialog. Otherwise
        // it opens settings, and onActivityResult resumes the flow.
        binding.llOpenLocation.setOnClickListener {
            if (checkLocationOpen()) {
                startRequestPermissionsNoDialog()
            } else {
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTING)
            }
        }
    }

    private fun startRequestPermissionsNoDialog() {
        initSuggestionSearch()
        // On denial, the current panels are left as they are.
        PermissionHelper.requestPermissions(this, requiredPermissions, permissionRequestCode2, object : PermissionHelper.Callback {
            override fun onGranted() {
                hidenOpenLoactiaonTipView()
                showLoactiaonAddressView()
                initBaiDuMapInfo()
            }

            override fun onDenied(deniedPermissions: List<String>) {
            }
        })
    }

    private fun checkPermission(): Boolean {
        return (PermissionHelper.hasPermission(this, requiredPermissions[2]))
    }

    private fun hidenOpenLoactiaonTipView() {
        binding.llLocationOpenTip.visibility = View.GONE
    }

    /**
     * The picked place sets city, district and address but not province, so the label starts with
     * whatever province was set earlier.
     */
    private fun startBaiDuMapActivity() {

        BaiDuMapActivity.start(this, object : BaiDuMapActivity.OnAdressChecked {
            override fun onComplete(result: BaiDuSuggestA) {
                mCity = result.city
                mDistrict = result.district
                address = result.address
                binding.tvSelectAddress.visibility = View.VISIBLE
                binding.tvSelectAddress.text = "$mProvince${result.city}${result.district}${result.address}"

            }
        })
    }

    /**
     * Privacy consent is set before the client is built. initLocation must apply the options
     * before start so that the fix carries address fields.
     */
    private fun initBaiDuMapInfo() {
        try {
            LocationClient.setAgreePrivacy(true)
            mLocationClient = LocationClient(AppGlobals.application)
            mLocationClient!!.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    println("定位结果错误码" + location!!.getLocType());
                    // Without an address string the fix is ignored and only the loading dialog is
                    // closed, posted to the UI thread.
                    address = location.addrStr ?: return runOnUiThread { dismissLoadingDialog() }
                    // When the address contains the R.string.china text, its first two characters
                    // and its last character are cut off.
                    if (address.contains(getString(R.string.china))) {
                        address = address.substring(2, address.length - 1)
                    }
                    country = location.country ?: ""
                    mProvince = location.province ?: ""
                    mCity = location.city ?: ""
                    mDistrict = location.district ?: ""
                    street = location.street ?: ""
                    adcode = location.adCode ?: ""
                    town = location.town ?: ""
                    latitude = location.latitude
                    longitude = location.longitude
                    // Starts a suggestion search around the fix within mCity, using the
                    // $-separated keyword list; results arrive in the listener set up by
                    // initSuggestionSearch.
                    searchNear(latitude, longitude, "餐厅\$公司\$美食\$小区\$酒店\$医院\$银行")
                    // Label updates from this callback are posted to the main dispatcher.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.tvSelectAddress.visibility = View.VISIBLE
                        binding.tvSelectAddress.text = address
                    }
                }
            })
            initLocation()
            mLocationClient!!.start()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The world string is passed as the search keyword, and citylimit(true) keeps results inside
     * the current mCity.
     */
    private fun searchNear(latitude: Double, longitude: Double, world: String) {
        val lng = LatLng(latitude, longitude)
        val option = SuggestionSearchOption()
        option.location(lng).city(mCity).keyword(world).citylimit(true)
        mSuggestionSearch!!.requestSuggestion(option)
    }

    private fun initLocation() {
        val option = LocationClientOption()

        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.locationMode = LocationClientOption.LocationMode.Device_Sensors
        // Uses device sensors only, with GPS on and address lookup enabled, so that addrStr and
        // the region fields are filled.
        option.isOpenGps = true
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true)
        option.setNeedNewVersionRgc(true)

        mLocationClient!!.locOption = option
    }

    /**
     * permissionRequestCode leads to the map picker and permissionRequestCode2 to starting
     * location; a denial does nothing in either case.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 权限请求的回调
        if (requestCode == permissionRequestCode) {
            PermissionHelper.onRequestPermissionsResult(
                    this,
                    permissions as Array<String>,
                    grantResults,
                    { startBaiDuMapActivity() },
                    {}
            )
        }

        if (requestCode == permissionRequestCode2) {
            PermissionHelper.onRequestPermissionsResult(
                    this,
                    permissions as Array<String>,
                    grantResults,
                    {
                        // Same steps as the granted branch of startRequestPermissionsNoDialog:
                        // hide the tip, switch to location mode and start the client.
                        hidenOpenLoactiaonTipView()
                        showLoactiaonAddressView()
                        initBaiDuMapInfo()
                    },
                    {})
        }

    }


    /**
     * On return from system settings with REQUEST_LOCATION_SETTING, GPS on switches to location
     * mode and asks for permission, and GPS off shows manual entry. REQUEST_LOCATION_SETTING2 acts
     * only when GPS is on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOCATION_SETTING) {
            if (checkLocationOpen()) {

                showLoactiaonAddressView()
                hidenOpenLoactiaonTipView()
                startRequestPermissions()
            } else {
                showInputAddressView()
            }
        }
        if (requestCode == REQUEST_LOCATION_SETTING2) {
            if (checkLocationOpen()) {
                showLoactiaonAddressView()
                hidenOpenLoactiaonTipView()
                startRequestPermissions()
            }
        }
    }

    /**
     * Tapping a suggestion copies its city, district and address only when the address is
     * non-empty; the label is refreshed from the shared fields in every case.
     */
    private val addressAdapter by lazy {
        PublishAddressAdapter().apply {
            callBack = (object : PublishAddressAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, bean: BaiDuSuggestA) {
                    if (!bean.address.isNullOrEmpty()) {
                        mCity = bean.city
                        mDistrict = bean.district
                        address = bean.address
                    }
                    binding.tvSelectAddress.visibility = View.VISIBLE
                    binding.tvSelectAddress.text = "$mProvince${mCity}$mDistrict${address}"
                }
            })
        }
    }

    private val groupFriendsAdapter by lazy {
        GroupFriendsAdapter().apply {
            callBack = (object : GroupFriendsAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, bean: FriendBean) {
                }

                override fun onAdd() {
                    IMFriendsListActivity.start(this@NewGroupChatActivity, object : IMFriendsListActivity.OnInputFinishListen {
                        override fun onComplete(result: MutableList<FriendBean>) {
                            LogHelper.d(result.toJson())
                            // Merges by id: existing entries that match any returned friend are
                            // removed, then the whole result is appended. For example, checked A,B
                            // with result B,C gives temp B, leaves A, and ends as A,B,C.
                            val temp = mutableListOf<FriendBean>()
                            if (checkedfriends.isNotEmpty()) {

                                checkedfriends.indices.forEach { itemA ->
                                    result.indices.forEach { itemB ->
                                        if (checkedfriends[itemA].id == result[itemB].id) {
                                            temp.add(checkedfriends[itemA])
                                        }
                                    }
                                }

                                for (item in temp) {
                                    checkedfriends.remove(item)
                                }
                                checkedfriends.addAll(result)
                            } else {
                                checkedfriends.addAll(result)
                            }
                            // The full merged list is handed back to the adapter after each merge.
                            addGroupFriendsData(checkedfriends)
                        }
                    })
                }

                // Removes from both lists at the same index, which relies on checkedfriends and
                // the adapter holding the same order.
                override fun onDelete(index: Int, bean: FriendBean) {
                    checkedfriends.removeAt(index)
                    removeGroupFriendsData(index, bean)
                }
            })
        }
    }

    /**
     * Stops location updates and releases the suggestion search before the static activity
     * reference is cleared.
     */
    override fun onDestroy() {
        mLocationClient?.stop()
        mSuggestionSearch?.destroy()
        activity = null
        super.onDestroy()
    }

    override fun setStatusBarColor(): Boolean = true
}
