/*
 * Shows the signed-in user's profile and a paged, refreshable list of their devices, and opens a
 * per-product screen when a device is tapped. The list state lives in deviceList and page:
 * onResume and pull-to-refresh reset page to 1, load-more increments it, and fetchDeviceList asks
 * DeviceViewModel for that page. The LiveData observer set up in onDate then clears or appends
 * rows and swaps between the empty view and the list. Tapping add-device or scan starts a
 * permission request, and the camera grant opens the QR scanner.
 */
package com.evlalor.pettalk.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.DeviceAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.device.DeviceListReq
import com.evlalor.pettalk.databinding.ActivityDeviceHomeBinding
import com.evlalor.pettalk.model.DeviceViewModel
import com.evlalor.pettalk.utils.DeviceEnum
import com.evlalor.pettalk.utils.PermissionHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DeviceHomeActivity : BaseActivity<ActivityDeviceHomeBinding>(), View.OnClickListener {

    companion object {
        const val REQUEST_CODE = 1001
        private const val TAG = "DeviceHomeActivity"
        private lateinit var activity: Activity
        /**
         * Keeps the caller in the companion's activity field before launching this screen with a
         * plain intent.
         */
        fun start(context: Activity) {
            activity = context
            val starter = Intent(context, DeviceHomeActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Created lazily on first use through ViewModelProvider, so the same DeviceViewModel is
     * returned while this activity's ViewModel store lives.
     */
    private val viewModel : DeviceViewModel by lazy { ViewModelProvider(this).get(DeviceViewModel::class.java)}

    /**
     * Rows from every page loaded so far. It is assigned in onViewBing and must exist before the
     * deviceList observer first delivers, since the observer writes into it.
     */
    lateinit var deviceList: MutableList<DeviceList>
    lateinit var deviceAdapter: DeviceAdapter

    /**
     * One-based page index sent in DeviceListReq.
     */
    var page = 1

    /**
     * Reads the "data" int extra, giving 0 when the extra is absent and null only when there is no
     * intent.
     */
    private val type: Int? by lazy {
        intent?.getIntExtra("data", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

    /**
     * Coming back to this screen always reloads from the first page, so the observer clears stale
     * rows.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        fetchDeviceList()
    }

    //-----------------------------------关于蓝牙wifi
    private val requiredPermissions = when {
        // Below API 31 the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions are requested, while
        // 31 and 32 use BLUETOOTH_SCAN and BLUETOOTH_CONNECT.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
            arrayOf(
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        }

        // From 33 on the list also includes NEARBY_WIFI_DEVICES.
        Build.VERSION.SDK_INT in Build.VERSION_CODES.S..Build.VERSION_CODES.S_V2 -> {
            arrayOf(
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        }

        else -> {
            // Build.VERSION.SDK_INT > 32的情况
            arrayOf(
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        }
    }

    /**
     * onRequestPermissionsResult matches on these codes to decide which result handler runs.
     */
    private val permissionRequestCode = 1001  // 可以是任何唯一的整数
    private val permissionRequestCode2 = 1002  // 可以是任何唯一的整数

    //-----------------------------------关于摄像头
    private val requiredCameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
    )
    private val permissionCameraRequestCode = 1003
    /**
     * The camera request uses this code, and its branch in onRequestPermissionsResult opens the
     * scanner on grant.
     */
    private val permissionCameraRequestCode2 = 1005

    override fun getViewBind(): ActivityDeviceHomeBinding {
        return ActivityDeviceHomeBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Page 1 replaces the list and later pages append. For example, 20 rows followed by a page
        // 2 response of 20 records gives 40 rows.
        viewModel.deviceList.observe(this){ resp ->
            if(page == 1){
                deviceList.clear()
            }
            deviceList.addAll(resp.records)

            // Only a list that is still empty after merging shows the empty layout. A later page
            // with no records leaves the list visible.
            if(deviceList.size == 0){

                binding.llEmpty.visibility = View.VISIBLE
                binding.llDeviceList.visibility = View.GONE
            }else{
                binding.llEmpty.visibility = View.GONE
                binding.llDeviceList.visibility = View.VISIBLE
            }
            // The adapter gets the same list object again, and notifyDataSetChanged redraws all
            // rows.
            deviceAdapter.setList(deviceList)
            deviceAdapter.notifyDataSetChanged()

        }
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener(this)
        binding.tvAddDevice.setOnClickListener(this)
        binding.ivScanQrcode.setOnClickListener(this)
        binding.ivMessage.setOnClickListener(this)

        Glide.with(this).load(SpUtils.getInstance().getValue("avatar", "") as String).into(binding.ivMineHeader)
        binding.txtName.text = SpUtils.getInstance().getValue("userName", "")
        // 隐藏手机号中间四位
        val phone: String = SpUtils.getInstance().getValue("phone", "")
        // Masks the fourth to seventh characters, so "13812345678" becomes "138****5678". Numbers
        // shorter than 7 characters are shown unchanged.
        binding.txtPhone.text = if (phone.length >= 7) phone.replaceRange(3, 7, "****") else phone
        deviceList = mutableListOf()
        // Each row's toggle sends a "switch" command carrying the device id and the new isOpen
        // state.
        deviceAdapter = DeviceAdapter(){ deviceId, isOpen ->
            //切换设备开关
            viewModel.deviceCommand(deviceId,"switch",isOpen,{ _, _ ->
            },{
            })
        }
        binding.rvDevice.adapter = deviceAdapter
        deviceAdapter.setList(deviceList)
        deviceAdapter.notifyDataSetChanged()
        val activity = this
        // The row is looked up by position in deviceList, and the exception catch keeps a bad
        // position from crashing the tap.
        deviceAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                val item: DeviceList = deviceList[position]
                val productKey = item.productKey
                // Product keys other than these three open nothing.
                if (productKey == DeviceEnum.WATER_DISPENSOR.productId) {
                    DeviceWaterDispensorActivity.start(activity,deviceList[position])
                } else if (productKey == DeviceEnum.SMART_FEEDER.productId) {
                    DeviceSmartFeederActivity.start(activity,deviceList[position])
                } else if (productKey == DeviceEnum.LOCATOR.productId) {
                    DeviceLocatorHomeActivity.start(activity)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        getToken()

        // page is raised before the request so fetchDeviceList asks for the next page.
        binding.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                fetchDeviceList()
            }
        })

        binding.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                fetchDeviceList()
            }
        })
    }

    /**
     * Always requests 20 rows for the current page. When the first callback fires, page steps back
     * by one, never below 1, so the next load-more retries the same page. The second callback ends
     * both the refresh and load-more animations, whichever one started the request.
     */
    private fun fetchDeviceList(){
        val deviceListReq = DeviceListReq(page,20)
        viewModel.getDeviceList(deviceListReq,{ _, _ ->
            if (page > 1) page -= 1
        },{
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        })
    }

    /**
     * Routes clicks from the four views registered in onViewBing. v can be null, which matches no
     * branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> {
                onBackPressed()
            }
            R.id.tv_add_device ->{
                //申请蓝牙权限
                requestPermission()
            }
            R.id.iv_scan_qrcode ->{
                //打开二维码扫描
                requestCameraPermission()
            }
            R.id.iv_message ->{
            }
        }
    }

    private fun login(){
        Log.d("tkkkk", "login start 1111  >>>> ");
    }


    /**
     * Passes the Bluetooth and Wi-Fi list for this SDK level with a rationale text, and shows a
     * toast listing nothing but a generic prompt when any permission is denied.
     */
    private fun requestPermission() {
        PermissionHelper.checkAndRequestPermissions(this, supportFragmentManager, requiredPermissions, permissionRequestCode, "我们需要 蓝牙权限 用于实现相关功能。", object :
            PermissionHelper.Callback {
            override fun onDenied(deniedPermissions: MutableList<String>) {
                ToastUtil.showShort(this@DeviceHomeActivity, "请先授予权限")
            }
            override fun onGranted() {
            }
        })
    }

    /**
     * Results are dispatched by request code. Only the camera code has a grant action, which opens
     * ScanQRcodeActivity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            PermissionHelper.onRequestPermissionsResult(this, permissions, grantResults, {
            }, {
            })
        }

        if (requestCode == permissionRequestCode2) {
            PermissionHelper.onRequestPermissionsResult(this, permissions, grantResults, {
            }, {
            })
        }

        if (requestCode == permissionCameraRequestCode2) {
            PermissionHelper.onRequestPermissionsResult(this, permissions, grantResults, {
                ScanQRcodeActivity.start(this)
            }, {
            })
        }
    }


    /**
     * Asks for CAMERA under permissionCameraRequestCode2. The scanner opens either from onGranted
     * or from the matching branch of onRequestPermissionsResult, since both use that code.
     */
    private fun requestCameraPermission() {
        PermissionHelper.checkAndRequestPermissions(this, supportFragmentManager, requiredCameraPermissions, permissionCameraRequestCode2, "我们需要 相机权限 用于实现相关功能。", object :
            PermissionHelper.Callback {
            override fun onDenied(deniedPermissions: MutableList<String>) {
                ToastUtil.showShort(this@DeviceHomeActivity, "请先授予权限")
            }

            override fun onGranted() {
                ScanQRcodeActivity.start(this@DeviceHomeActivity)
            }
        })
    }


    private fun getToken(){
    }

}
