/*
 * Shows one device's details and lets the user rename or unbind it. The device passed in the
 * intent supplies the id for every request. onViewBing wires the click handlers and requests the
 * detail, and the deviceDetail observer stores the result and fills the views. Each deviceCommand
 * emission requests the detail again so the screen refreshes, and a deviceUnbinding emission opens
 * DeviceHomeActivity.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.device.DeviceDetailReq
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.device.DeviceRenameReq
import com.evlalor.pettalk.bean.device.DeviceUnbindingReq
import com.evlalor.pettalk.databinding.ActivityDeviceInfoBinding
import com.evlalor.pettalk.dialog.ConfirmDialog
import com.evlalor.pettalk.dialog.ConfirmEditDialog
import com.evlalor.pettalk.dialog.WifiListBottomSheetDialog
import com.evlalor.pettalk.model.DeviceViewModel
import com.evlalor.pettalk.utils.DeviceEnum

class DeviceInfoActivity: BaseActivity<ActivityDeviceInfoBinding>(),View.OnClickListener {
    /**
     * Lazy, so the intent is read only on first use; the cast throws if the "data" extra is
     * missing or is not a DeviceList.
     */
    private val deviceList by lazy { intent.getSerializableExtra("data") as DeviceList }

    private val viewModel by lazy { ViewModelProvider(this).get(DeviceViewModel::class.java) }

    /**
     * Assigned only by the deviceDetail observer; rename and remove fall back to the intent's
     * device until the detail has loaded.
     */
    lateinit var deviceDetail: DeviceList

    companion object {
        /**
         * Stores the bean under the "data" key, which deviceList reads back in the started
         * activity.
         */
        fun start(context: Activity, bean: DeviceList) {
            val intent = Intent(context, DeviceInfoActivity::class.java)
            intent.putExtra("data",bean)
            context.startActivity(intent)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun getViewBind(): ActivityDeviceInfoBinding = ActivityDeviceInfoBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {

        // Every observer here is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.deviceDetail.observe(this) {
            deviceDetail = it
            showDeviceInfo()
        }

        viewModel.deviceCommand.observe(this) {
            // Uses the intent's deviceId rather than the loaded detail, so a refresh works even
            // before the first detail has arrived.
            val request = DeviceDetailReq(deviceList.deviceId)
            viewModel.getDeviceDetail(request, { _, _ -> }, {})
        }

        viewModel.deviceUnbinding.observe(this) {
            // Opens the home screen once the view model reports the unbinding. This activity is
            // not finished here.
            DeviceHomeActivity.start(this)
        }

    }

    override fun onViewBing() {
        binding.apply {
            llBack.setOnClickListener(this@DeviceInfoActivity)
            llRename.setOnClickListener(this@DeviceInfoActivity)
            btnRemoveDevice.setOnClickListener(this@DeviceInfoActivity)
        }
        val request = DeviceDetailReq(deviceList.deviceId)
        viewModel.getDeviceDetail(request, { _, _ -> }, {})
    }

    private fun showDeviceInfo() {
        val attributeEntity = deviceDetail?.properties?.waterAttributeEntity
        binding.apply {
            // Picks the image by comparing productKey against the three DeviceEnum products. If
            // none match, ivDevice keeps whatever image the layout gave it.
            if (deviceDetail!!.productKey == DeviceEnum.WATER_DISPENSOR.productId) {
                ivDevice.setImageResource(DeviceEnum.WATER_DISPENSOR.image!!)
            }else if (deviceDetail!!.productKey == DeviceEnum.MONITOR_FEEDER.productId){
                ivDevice.setImageResource(DeviceEnum.MONITOR_FEEDER.image!!)
            }else if (deviceDetail!!.productKey == DeviceEnum.SMART_FEEDER.productId){
                ivDevice.setImageResource(DeviceEnum.SMART_FEEDER.image!!)
            }
            tvName.text = deviceDetail.name

            // Only a status of 0 counts as offline; any other value, including unexpected codes,
            // shows as online.
            val online = if (deviceDetail.status == 0) getString(R.string.offline) else getString(R.string.online)
            tvStatus.text = online

            // Builds two lines from the firmware-version and MAC format strings, joined by a
            // newline.
            val versionMac = String.format(resources.getString(R.string.format_firmware_version), "") + "\n" + String.format(
                resources.getString(R.string.format_mac),
                ""
            )
            tvVersionMac.text = "$versionMac"

        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> onBackPressed()
            R.id.ll_rename -> {
                // Prefills the edit field with the current name. The callback receives the edited
                // text only when the user confirms.
                ConfirmEditDialog(this, getString(R.string.rename), (if (::deviceDetail.isInitialized) deviceDetail else deviceList).name, { content ->
                    Log.d("tkkkk", "ConfirmDialog 1111  >>>> content:$content ")
                    // The rename is keyed by the intent's deviceId; the new name appears once a
                    // fresh detail is loaded.
                    val request = DeviceRenameReq(deviceList.deviceId, content)
                    viewModel.deviceRename(request, { _, _ -> }, {})
                }).show()
            }
            R.id.tv_operation_tips -> {
                //网络配置
                // The inner lambda is only created, never invoked
                WifiListBottomSheetDialog(this, supportFragmentManager, { selectedResult ->
                    { Log.d("tkkkk", "deviceBean 1111  >>>> code:$selectedResult ") }
                }).show()
            }
            R.id.btn_remove_device -> {
                //删除设备
                Log.d("tkkkk", "remove device 1111  >>>> ")
                // The unbinding request is sent only when the user confirms. Navigation then
                // happens in the deviceUnbinding observer, not here.
                ConfirmDialog(this, "", getString(R.string.device_unbinding_tips), {
                    // 调用删除设备的接口
                    val request = DeviceUnbindingReq(deviceList.deviceId)
                    viewModel.deviceUnbinding(request, { _, _ -> }, {})

                }).show()
            }
        }
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

}
