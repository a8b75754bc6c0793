/*
 * Shows a smart feeder's settings screen: it loads the device detail for the id passed in the
 * launch intent, mirrors three on/off properties onto switches, and sends a named device command
 * when the user flips a switch or confirms a reset. Commands and detail loads both go through
 * DeviceViewModel. The deviceDetail LiveData drives showDeviceInfo, and each deviceCommand
 * emission schedules a fresh detail load one second later, so the switches settle to what the
 * device reports. The updatingSwitches flag keeps that refresh from echoing back as new commands.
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
import com.evlalor.pettalk.bean.device.Command
import com.evlalor.pettalk.bean.device.DeviceCommandReq
import com.evlalor.pettalk.bean.device.DeviceDetailReq
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.databinding.ActivityDeviceSettingSmartFeederBinding
import com.evlalor.pettalk.dialog.ConfirmDialog
import com.evlalor.pettalk.dialog.WifiListBottomSheetDialog
import com.evlalor.pettalk.model.DeviceViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceSmartFeederSettingActivity : BaseActivity<ActivityDeviceSettingSmartFeederBinding>(),
    View.OnClickListener {

    companion object {
        // 启动方法
        fun start(context: Activity, bean: DeviceList) {
            val intent = Intent(context, DeviceSmartFeederSettingActivity::class.java)
            // The bean travels as a Serializable extra under the key data, which is the key
            // deviceList reads back.
            intent.putExtra("data", bean)
            context.startActivity(intent)
        }
    }

    private val deviceList by lazy {
        // The activity must be started through start(): if the extra is missing, the non-null cast
        // throws on first access, which happens in onViewBing and in every command call.
        intent?.getSerializableExtra("data") as DeviceList
    }

    private val viewModel: DeviceViewModel by lazy {
        ViewModelProvider(this)[DeviceViewModel::class.java]
    }

    /**
     * Set only by the detail observer. The switches and reset actions use the intent's device id,
     * so they do not wait for it.
     */
    lateinit var deviceDetail: DeviceList
    /**
     * True only while showDeviceInfo assigns switch states, so the switch listeners can tell those
     * programmatic changes from user taps.
     */
    private var updatingSwitches = false
    var filterDayStr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getViewBind(): ActivityDeviceSettingSmartFeederBinding {
        return ActivityDeviceSettingSmartFeederBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.deviceDetail.observe(this) {
            deviceDetail = it
            showDeviceInfo()
        }
        viewModel.deviceCommand.observe(this) {
            // refresh the device state shortly after a command was sent
            GlobalScope.launch {
                // Waits one second after the command result before requesting the detail again;
                // the new detail reaches the screen through the deviceDetail observer above.
                delay(1000)
                viewModel.getDeviceDetail(DeviceDetailReq(deviceList.deviceId), { _: Int, _: String ->
                }, { })
            }
        }
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
        binding.tvResetEnd.setOnClickListener(this)
        // Initial load: the switches keep their layout defaults until the deviceDetail observer
        // receives this result.
        viewModel.getDeviceDetail(DeviceDetailReq(deviceList.deviceId), { _: Int, _: String ->
        }, { })
        binding.switchStatusLight.setOnCheckedChangeListener { _, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            viewModel.deviceCommand(deviceList.deviceId, "light", isChecked, { _: Int, _: String ->
            }, { })
        }

        binding.switchSlowFeed.setOnCheckedChangeListener { _, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            viewModel.deviceCommand(deviceList.deviceId, "slow_feed", isChecked, { _: Int, _: String ->
            }, { })
        }

        binding.switchAmbientLight.setOnCheckedChangeListener { _, isChecked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            // The ambient light switch sends weight_calibrate, matching showDeviceInfo, which sets
            // this switch from weightCalibrate.
            viewModel.deviceCommand(deviceList.deviceId, "weight_calibrate", isChecked, { _: Int, _: String ->
            }, { })
        }

    }


    /**
     * Assigning isChecked calls the OnCheckedChangeListener set in onViewBing when the state
     * actually changes; while updatingSwitches is set, that listener sends no command.
     */
    private fun showDeviceInfo() {
        updatingSwitches = true
        val petFeederEntity = deviceDetail.properties?.petFeederEntity
        // Only an explicit 0 clears a switch; any other value, or a null entity or property,
        // leaves it checked. For example, light = 0 gives off, while light = 1 or a missing light
        // gives on.
        if (petFeederEntity?.light == 0) {
            binding.switchStatusLight.isChecked = false
        } else {
            binding.switchStatusLight.isChecked = true
        }
        if (petFeederEntity?.weightCalibrate == 0) {
            binding.switchAmbientLight.isChecked = false
        } else {
            binding.switchAmbientLight.isChecked = true
        }
        if (petFeederEntity?.slowFeed == 0) {
            binding.switchSlowFeed.isChecked = false
        } else {
            binding.switchSlowFeed.isChecked = true
        }
        updatingSwitches = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> {
                onBackPressed()
            }
            R.id.tv_reset, R.id.tv_reset_end -> {
                // The factory_reset command is sent only after the user confirms the dialog, and
                // both reset views share this path.
                ConfirmDialog(this, "", "确定恢复出厂设置吗？") {
                    viewModel.deviceCommand(deviceList.deviceId, "factory_reset", true, { _: Int, _: String ->
                    }, { })
                }.show()
            }

            R.id.tv_operation_tips -> {
                //添加设备选择
                WifiListBottomSheetDialog(this, supportFragmentManager) { selectedResult ->
                    {
                        Log.d("tkkkk", "deviceBean 1111  >>>> code:${selectedResult} ")
                    }
                }.show()
            }

            R.id.filter_reset_icon -> {
                val commandList: MutableList<Command> = mutableListOf(Command("filter_reset", true))
                val deviceCommandReq: DeviceCommandReq = DeviceCommandReq(commandList, deviceList.deviceId)

                // Sends filter_reset with the value true through the same view-model call that the
                // switches use.
                viewModel.deviceCommand(deviceList.deviceId, "filter_reset", true, { _: Int, _: String ->
                }, { })
            }

            R.id.cleaning_reset_icon -> {
                val commandList: MutableList<Command> = mutableListOf(Command("pump_reset", true))
                val deviceCommandReq: DeviceCommandReq = DeviceCommandReq(commandList, deviceList.deviceId)
                // Sends pump_reset with the value true, following the same pattern as the filter
                // reset.
                viewModel.deviceCommand(deviceList.deviceId, "pump_reset", true, { _: Int, _: String ->
                }, { })
            }
        }
    }

    private fun showIntervalTime() {}

    private fun showFilterRemind() {

    }

    private fun showClearRemind() {

    }

    override fun setStatusBarColor(): Boolean {
        // Returning true turns on the status bar coloring that BaseActivity applies for this
        // screen.
        return true
    }
}
