/*
 * Shows a Baidu map centered on the phone's current position, with two tabs, a collapsible panel
 * and a nearby-address list. Tapping an address hands it back through a static callback. initView
 * sets up the tabs, the suggestion-search listener and the back button, then initBaiDuMapInfo
 * registers a location listener, configures it through initLocation and starts periodic fixes.
 * Each fix copies address parts and coordinates into fields, draws the position and a 5000 m
 * circle, and pans and zooms the map only on the first fix. onDestroy stops location and releases
 * the map and search objects.
 */
package com.evlalor.pettalk.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.Circle
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.blankj.utilcode.util.LogUtils
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.NearAddressAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestA
import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestBean
import com.evlalor.pettalk.databinding.ActivityLocatorHomeBinding
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.LogHelper
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

class DeviceLocatorHomeActivity:BaseActivity<ActivityLocatorHomeBinding>(),
    View.OnClickListener {
    private lateinit var tabLayout: TabLayout
    private lateinit var mSuggestionSearch: SuggestionSearch
    private var isSearch = true

    private var search: String? = null
    private var isLoadMore: Boolean = false

    /**
     * Built on first use. Tapping an item sends its BaiDuSuggestA to the static listen and closes
     * this screen, so listen must be assigned before any tap or the lateinit access throws.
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
    private var isFrist: Boolean = true

    private lateinit var mLocationClient: LocationClient
    private var mCity: String = ""
    private var latitude: Double=0.0
    private var longitude: Double=0.0
    private lateinit var mBaiDuSuggestBean: BaiDuSuggestBean
    private var address:String = ""
    private var country:String = ""
    private var province:String = ""
    private var district:String = ""
    private var street:String = ""
    private var adcode:String = ""
    private var town:String = ""

    /**
     * Static state shared by every instance: start records the launching activity and opens this
     * screen, and callers set listen to receive the chosen address.
     */
    companion object {
        lateinit var listen: OnAdressChecked
        private lateinit var activity: Activity
        @SuppressLint("MissingPermission")
        fun start(context: Activity) {
            activity = context
            context.startActivity(Intent(context, DeviceLocatorHomeActivity::class.java))
        }
    }

    override fun getViewBind(): ActivityLocatorHomeBinding =
        ActivityLocatorHomeBinding.inflate(layoutInflater)

    @SuppressLint("MissingPermission")
    override fun onViewBing() {
        initView()
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

    @SuppressLint("MissingPermission")
    private fun initView() {
        tabLayout = binding.tabLayout
        tabLayout.addTab(tabLayout.newTab().setText("活动"))
        tabLayout.addTab(tabLayout.newTab().setText("报警"))
        binding.tvKmSpeedFence.text="路程： 88 m     速度：500 km/h"
        binding.tvDuration.text="时长： 8 h"

        binding.ivExpandedClosed.setOnClickListener(this)

        // Only the first result reaches the adapter. That call runs both blocks with the same
        // result and clears isSearch and isFrist, so every later result skips both.
        mSuggestionSearch = SuggestionSearch.newInstance()
        mSuggestionSearch.setOnGetSuggestionResultListener(OnGetSuggestionResultListener { suggestionResult ->
            if (isSearch) {
                isSearch = false
                val gson = Gson()
                // The SDK result goes to JSON and back into BaiDuSuggestBean so the adapter gets
                // the app's own type, and its list a becomes the address data.
                mBaiDuSuggestBean = gson.fromJson(suggestionResult!!.toJson(), BaiDuSuggestBean::class.java)
                LogHelper.d(mBaiDuSuggestBean.toJson())
                nearAddressAdapter.setAddressData(mBaiDuSuggestBean.a.toMutableList())
            }

            if (isFrist) {
                isFrist = false
                val gson = Gson()
                mBaiDuSuggestBean = gson.fromJson(suggestionResult!!.toJson(), BaiDuSuggestBean::class.java)
                LogHelper.d(mBaiDuSuggestBean.toJson())
                nearAddressAdapter.setAddressData(mBaiDuSuggestBean.a.toMutableList())
            }
        })
        binding.llBack.setOnClickListener {
            finish()
        }
        initBaiDuMapInfo()
    }

    /**
     * 百度Map
     */
    @SuppressLint("MissingPermission")
    private fun initBaiDuMapInfo() {
        try {
            binding.bmapView.map.isMyLocationEnabled = true
            // Built with the application context rather than this activity.
            mLocationClient = LocationClient(AppGlobals.getApplication())
            //声明LocationClient类
            mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
                @SuppressLint("MissingPermission")
                override fun onReceiveLocation(location: BDLocation?) {
                    println("定位结果错误码" + location!!.locType)

                    if (binding.bmapView == null) {
                        return
                    }
                    // Missing address parts are stored as empty strings, so these fields never
                    // hold null.
                    address = location.addrStr ?: ""
                    country = location.country ?: ""
                    province = location.province ?: ""
                    mCity = location.city ?: ""
                    district = location.district ?: ""
                    street = location.street ?: ""
                    adcode = location.adCode ?: ""
                    town = location.town ?: ""

                    latitude = location.latitude
                    longitude = location.longitude

                    Log.d("tkkkk","latitude  longitude 222 >>>> latitude : $latitude  longitude:$longitude")
                    LogUtils.d("latitude : $latitude  longitude:$longitude")

                    // Feeds the position marker, taking the accuracy radius and heading straight
                    // from the fix.
                    val locData = MyLocationData.Builder().accuracy(location.radius) // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.direction).latitude(location.latitude)
                        .longitude(location.longitude).build()
                    binding.bmapView.map.setMyLocationData(locData)


                    val centerPt = LatLng(location.latitude, location.longitude)
                    // Draws a 5000 m gradient ring around the fix. A new overlay is added on every
                    // update, about every 5 s given scanSpan.
                    val circleOptions: OverlayOptions = CircleOptions().center(centerPt)//圆心
                        .setIsGradientCircle(true)//是否设置渐变色
                        .setCenterColor(Color.argb(0, 93, 232, 204))//中心填充颜色
                        .setSideColor(Color.rgb(93, 232, 204))//圆环颜色
                        .stroke(Stroke(2, Color.rgb(93, 232, 204))).radius(5000) //圆半径
                    val circle = binding.bmapView.map?.addOverlay(circleOptions) as Circle

                    // Centering and zooming to level 15 happen once, so later fixes move the
                    // marker without pulling the camera back after the user pans.
                    if (isFirstLocate) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        println("纬度" + location.latitude)
                        println("经度" + location.longitude)
                        val update: MapStatusUpdate = MapStatusUpdateFactory.newLatLng(
                            latLng
                        )
                        binding.bmapView.map.animateMapStatus(update)
                        val mapStatusUpdate = MapStatusUpdateFactory.zoomTo(15f)
                        binding.bmapView.map.animateMapStatus(mapStatusUpdate)
                        isFirstLocate = false

                    }
                }
            })
            // Options are set before start(), since start begins the requests they configure.
            initLocation()
            mLocationClient.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }
    private var isFirstLocate = true

    /**
     * Requests high-accuracy fixes in bd09ll latitude/longitude every 5000 ms, with
     * reverse-geocoded address fields so the listener can fill address, city, town and the rest.
     */
    private fun initLocation() {
        var option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.coorType = "bd09ll" //可选，默认gcj02，设置返回的定位结果坐标系
        option.scanSpan = 5000 //可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.isNeedAddress = true //可选，设置是否需要地址信息，默认不需要
        option.isNeedAddress = true
        option.setNeedNewVersionRgc(true)
        mLocationClient.setLocOption(option)
    }

    /**
     * The MapView needs the activity lifecycle forwarded to it, and resume, pause and destroy each
     * pass it on.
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
     * Location updates stop before the map is destroyed, because the listener writes into bmapView
     * on each fix.
     */
    override fun onDestroy() {
        // 退出时销毁定位
        mLocationClient.stop()
        // 关闭定位图层
        binding.bmapView.map.isMyLocationEnabled = false
        binding.bmapView.onDestroy()
        mSuggestionSearch.destroy()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_expanded_closed -> {
                expandCollapsed()
            }
        }
    }

    /**
     * Starts at 1, meaning llExpand is shown; 0 means hidden.
     */
    private var expandCollapsed:Int = 1
    /**
     * Toggles llExpand. From 1, the first tap sets 0 and hides it (GONE, taking no space), and the
     * next tap sets 1 and shows it again.
     */
    private fun expandCollapsed() {
        if(expandCollapsed==1){
            expandCollapsed=0
            binding.llExpand.visibility=View.GONE
        }else{
            expandCollapsed=1
            binding.llExpand.visibility=View.VISIBLE
        }

    }

    /**
     * Implemented by whoever launches this screen and assigned to listen. It receives the tapped
     * nearby address.
     */
    interface OnAdressChecked {
        fun onComplete(result: BaiDuSuggestA)
    }
}
