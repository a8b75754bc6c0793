/*
 * Lets the user pick a nearby place from a map and hands the chosen entry back to whoever opened
 * the screen. If GPS is on, a Baidu LocationClient starts. Each location fix stores the address
 * parts and coordinates, centres the map on the first fix, then sends a suggestion search near
 * those coordinates. The suggestion callback parses the result into BaiDuSuggestBean and fills the
 * list. Tapping an entry passes it to the static listen callback set by start and closes the
 * activity. The latitude, longitude and mCity fields written by the location listener are what
 * searchNear reads, so a search only makes sense after a fix.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.NearAddressAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestA
import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestBean
import com.evlalor.pettalk.databinding.ActivityBaiduMapBinding
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.LogHelper
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class BaiDuMapActivity : BaseActivity<ActivityBaiduMapBinding>() {

    /**
     * Passed when the system location settings screen is opened; onActivityResult does not compare
     * it.
     */
    private val REQUEST_LOCATION_SETTING = 10086
    private var isLoadMore = false

    private var latitude = 0.0
    private var longitude = 0.0
    private var mSuggestionSearch: SuggestionSearch? = null
    private var mCity = ""
    private var address = ""
    private var country = ""
    private var province = ""
    private var district = ""
    private var street = ""
    private var adcode = ""
    private var town = ""
    private var search:String = "" //搜索关键字
    /**
     * Starts true, so the first suggestion result fills the list; the keyboard search action sets
     * it again so its result replaces the list.
     */
    private var isSearch = true //搜索成功以后不再刷新

    //定位参数
    private var mLocationClient: LocationClient? = null

    /**
     * Lets the first suggestion result through even when isSearch is false; once it and isSearch
     * are both cleared, results from later location fixes no longer change the list.
     */
    private var isFrist = true //第一次匹配获取了
    /**
     * While true, the next location fix recentres and zooms the map; clicking llAddress sets it
     * again.
     */
    private var isFirstLocate = true

    private var mBaiDuSuggestBean: BaiDuSuggestBean? = null

    /**
     * The click callback calls the companion's listen and then finishes, so start must have run
     * first or the lateinit listen throws.
     */
    private val nearAddressAdapter: NearAddressAdapter by lazy {
        NearAddressAdapter().apply {
            callBack = (object : NearAddressAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, bean: BaiDuSuggestA) {
                    listen.onComplete(bean)
                    finish()
                }
            })
        }
    }

    override fun getViewBind(): ActivityBaiduMapBinding {
        return ActivityBaiduMapBinding.inflate(layoutInflater)
    }

    /**
     * Pull-to-refresh is disabled and the load-more listener does nothing, so the list only
     * changes through suggestion results.
     */
    public override fun onViewBing() {
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener {
        }
        initView()
    }

    private fun initView(){
        with(binding.rv){
            layoutManager = LinearLayoutManager(context)
            adapter = nearAddressAdapter
        }
        binding.llBack.setOnClickListener {
            finish()
        }
        binding.etInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the latest text is kept; nothing is searched until the keyboard search action
            // fires.
            override fun afterTextChanged(s: Editable?) {
                search = s.toString()
            }

        })
        // Searches around the last fix using the typed keyword, then clears the field and hides
        // the keyboard; returning true consumes the search action.
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showLoadingDialog(getString(R.string.loading),"TAG")
                searchNear(latitude,longitude,search)
                binding.etInput.text?.clear()
                // Set after the request is sent, but the result arrives later in the callback, so
                // that result still finds the flag set.
                isSearch = true
                val imm: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
                return@setOnEditorActionListener true
            }
            false
        }
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // Restarting the client produces a fresh fix, and isFirstLocate makes that fix move the
        // camera again.
        binding.llAddress.setOnClickListener {
            isFirstLocate = true
            mLocationClient!!.restart()
        }
        // Location and search are only set up when GPS is on; otherwise the tip dialog offers the
        // settings screen or leaves.
        if (checkLocationOpen()){
            showLoadingDialog(getString(R.string.loading),"TAG")
            initBaiDuMapInfo()
        }else{
            showTipDialog()
        }
    }


    //判断gps是否打开
    private fun checkLocationOpen(): Boolean {
        // Only the GPS provider is checked, so network-only location counts as off.
        val status = getSystemService(LOCATION_SERVICE) as LocationManager
        val gps = status.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return gps
    }

    private fun showTipDialog(){
        // The dialog is a shared instance from getInstance; confirm opens the location settings
        // screen, and cancel closes this activity.
        DialogOpneLoactionTip.getInstance().setContent(getString(R.string.nextTip))
        DialogOpneLoactionTip.getInstance().show(supportFragmentManager, "RQ")
        DialogOpneLoactionTip.getInstance().setOnItemClickListener(object :
            DialogOpneLoactionTip.OnItemClickListener {
            override fun confirm() {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    ), REQUEST_LOCATION_SETTING
                )
            }

            override fun cancle() {
                finish()
            }
        })
    }

    private fun initBaiDuMapInfo() {
        try {
            mSuggestionSearch = SuggestionSearch.newInstance()
            mSuggestionSearch!!.setOnGetSuggestionResultListener(object : OnGetSuggestionResultListener{
                override fun onGetSuggestionResult(result: SuggestionResult?) {
                    if (isSearch){
                        isSearch = false
                        // The SDK result is serialized to JSON and read back into the app's own
                        // bean, and its a list feeds the adapter.
                        mBaiDuSuggestBean = Gson().fromJson(result!!.toJson(),BaiDuSuggestBean::class.java)
                        LogHelper.d(mBaiDuSuggestBean!!.toJson())
                        nearAddressAdapter.setAddressData(mBaiDuSuggestBean!!.a)
                    }
                    if (isFrist) {
                        isFrist = false
                        mBaiDuSuggestBean = Gson().fromJson(result!!.toJson(),BaiDuSuggestBean::class.java)
                        LogHelper.d(mBaiDuSuggestBean!!.toJson())
                        nearAddressAdapter.setAddressData(mBaiDuSuggestBean!!.a)
                    }
                    // Runs for every result, including ones ignored by both flags, so a
                    // location-driven request still closes the loading dialog.
                    dismissLoadingDialog()
                }
            })

            //初始化BDLocationClient类
            binding.bmapView.map.isMyLocationEnabled = true
            mLocationClient = LocationClient(AppGlobals.getApplication())
            //注册监听函数
            mLocationClient!!.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    println("定位结果错误码" + location!!.locType)
                    if (binding.bmapView == null) {
                        return
                    }
                    // Missing fields become empty strings, so mCity is never null when searchNear
                    // passes it as the city.
                    address = location.addrStr ?: ""
                    country = location.country ?: ""
                    province = location.province ?: ""
                    mCity = location.city ?: ""
                    district = location.district ?: ""
                    street = location.street ?: ""
                    adcode = location.adCode ?: ""
                    town = location.town ?: ""
                    // This overwrites the addrStr value assigned a few lines above, so address
                    // ends up holding location.address?.address.
                    address = location.address?.address ?: ""
                    latitude = location.latitude
                    longitude = location.longitude
                    binding.tvCity.text = mCity

                    val locData = MyLocationData.Builder()
                        .accuracy(location.radius)
                        .direction(location.direction)
                        .latitude(location.latitude)
                        .longitude(location.longitude)
                        .build()
                    binding.bmapView.map.setMyLocationData(locData);

                    // The camera moves only on the first fix after start or after llAddress is
                    // tapped; later fixes still update the location marker.
                    if (isFirstLocate) {
                        val ll = LatLng(location.latitude, location.longitude)
                        println("纬度" + location.latitude)
                        println("经度" + location.longitude)
                        val u: MapStatusUpdate = MapStatusUpdateFactory
                            .newLatLng(ll)
                        binding.bmapView.map.animateMapStatus(u)
                        val msu =
                            MapStatusUpdateFactory.zoomTo(15f) //设置地图放大比例
                        binding.bmapView.map.animateMapStatus(msu)
                        isFirstLocate = false
                    }
                    // Every fix sends a nearby suggestion request with a fixed keyword list
                    // separated by '$', but the list only changes while isSearch or isFrist is
                    // true.
                    searchNear(latitude,longitude,"餐厅\$公司\$美食\$小区\$酒店\$医院\$银行")
                }
            })
            initLocation()
            mLocationClient!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The city comes from the last fix and citylimit(true) is set. Before any fix, the search uses
     * 0.0, 0.0 and an empty city.
     */
    private fun searchNear(latitude: Double, longitude: Double,world:String) {
        val ll = LatLng(latitude, longitude)
        val searchCity = mCity

        // 发起在线建议检索请求
        mSuggestionSearch!!.requestSuggestion(
            SuggestionSearchOption()
                .location(ll)
                .city(searchCity)
                .keyword(world).citylimit(true)
        )
    }

    private fun initLocation() {
        val option = LocationClientOption()
        // The mode is set to device sensors, which pairs with the GPS-provider check in
        // checkLocationOpen.
        option.locationMode = LocationClientOption.LocationMode.Device_Sensors //设置定位模式
        option.coorType = "bd09ll" //返回的坐标类型
        option.isNeedAddress = true //返回的定位结果包含地址信息
        option.isNeedNewVersionRgc = true //返回最新版本地址信息
        mLocationClient!!.setLocOption(option)
    }

    /**
     * Any returning result, not only the settings screen, re-checks GPS. It then either sets up
     * location and search or shows the tip again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (checkLocationOpen()) {
            initBaiDuMapInfo()
        } else {
            showTipDialog()
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    /**
     * Back is reported as handled and super is not called, so the hardware back key does nothing.
     * llBack and the list click remain the ways out.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * The map view is given the activity's lifecycle events, as the map SDK requires.
     */
    override fun onResume() {
        binding.bmapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.bmapView.onPause()
        super.onPause()
    }

    /**
     * The location client and suggestion search are released before the map view. These are null
     * if GPS was never on, hence the checks.
     */
    override fun onDestroy() {
        if (mLocationClient != null) {
            mLocationClient!!.stop()
        }
        binding.bmapView.map.isMyLocationEnabled = false
        binding.bmapView.onDestroy()
        if (mSuggestionSearch != null) {
            mSuggestionSearch!!.destroy()
        }
        // When the activity is really closing, the static references are replaced, so the
        // companion no longer holds the caller's activity or listener.
        if (isFinishing) {
            activity = null
            listen = object : OnAdressChecked {
                override fun onComplete(result: BaiDuSuggestA) {}
            }
        }
        super.onDestroy()
    }


    /**
     * The caller and callback are kept in static fields because they cannot travel in the Intent;
     * only one picker's callback is held at a time.
     */
    companion object{
        private var activity:Activity? = null
        lateinit var listen:OnAdressChecked
        fun start(context: Activity,onAdressChecked: OnAdressChecked) {
            activity = context
            listen = onAdressChecked
            val starter = Intent(context, BaiDuMapActivity::class.java)
            context.startActivity(starter)
        }
    }

    interface OnAdressChecked{
        fun onComplete(result: BaiDuSuggestA)
    }

    override fun setStatusBarColor() = true


}
