/*
 * Shows one water-dispenser device and sends it control commands through DeviceViewModel. start
 * passes a DeviceList as the "data" extra; onResume asks for the device detail, and the
 * deviceDetail observer stores the reply and redraws the screen. Taps on the power, mode, filter
 * and clean controls send a single key/value command. The deviceCommand observer then waits one
 * second and asks for the detail again. That second reply comes back through the same deviceDetail
 * observer, so the screen follows the state the device reports.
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
import com.evlalor.pettalk.databinding.ActivityWaterDispenserBinding
import com.evlalor.pettalk.dialog.ConfirmDialog
import com.evlalor.pettalk.dialog.ModeBottomDialog
import com.evlalor.pettalk.dialog.WifiListBottomSheetDialog
import com.evlalor.pettalk.model.DeviceViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceWaterDispensorActivity : BaseActivity<ActivityWaterDispenserBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Holds the Activity that last called start. onDestroy sets it back to null.
         */
        private var activity: Activity? = null
        /**
         * The bean goes under the key "data", which is the key deviceList reads back.
         */
        fun start(context: Activity, bean: DeviceList) {
            activity = context
            val intent = Intent(context, DeviceWaterDispensorActivity::class.java)
            intent.putExtra("data", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Set only by the deviceDetail observer. The power, mode, edit and settings handlers do
     * nothing until the first detail response arrives.
     */
    lateinit var deviceDetail: DeviceList

    /**
     * Needs a DeviceList under "data", as start provides. A missing extra makes the non-null cast
     * throw on first use. Commands that do not wait for the detail take their deviceId from here.
     */
    private val deviceList by lazy {
        intent?.getSerializableExtra("data") as DeviceList
    }

    /**
     * Scoped to this activity, so both observers in onDate and every request share one view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[DeviceViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        activity = null
        super.onDestroy()
    }


    /**
     * Runs each time the screen comes to the front, so coming back from DeviceInfoActivity or
     * DeviceSettingActivity also refreshes the detail. The result comes only through the
     * deviceDetail LiveData, because both callbacks are empty.
     */
    override fun onResume() {
        super.onResume()
        val req = DeviceDetailReq(deviceList.deviceId)
        viewModel.getDeviceDetail(req, { _, _ -> }, {
        })
    }

    override fun getViewBind(): ActivityWaterDispenserBinding {
        return ActivityWaterDispenserBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.deviceDetail.observe(this) {
            deviceDetail = it
            showDeviceInfo()
        }
        // The one-second delay gives the device time to apply the command before its state is read
        // again.
        viewModel.deviceCommand.observe(this) {
            // Reload the device state shortly after a command was sent
            GlobalScope.launch {
                delay(1000)
                val req = DeviceDetailReq(deviceList.deviceId)
                viewModel.getDeviceDetail(req, { _, _ -> }, {
                })
            }
        }
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)
        binding.ivFilter.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.llPower.setOnClickListener(this)
        binding.llMode.setOnClickListener(this)
        binding.llSetting.setOnClickListener(this)
    }


    /**
     * Fills the title and the two day counters from the detail. When properties or
     * waterAttributeEntity is null, the counters are formatted with 0. Any exception is caught and
     * printed, so a malformed detail leaves the views as they were instead of crashing.
     */
    private fun showDeviceInfo() {
        try {
            binding.tvTitle.text = deviceDetail.name
            val properties = deviceDetail.properties
            val waterAttributeEntity = properties?.waterAttributeEntity
            binding.tvFilterRemainDays.text =
                String.format(
                    resources.getString(R.string.format_filter_remain_day),
                    waterAttributeEntity?.filterDays ?: 0
                )
            binding.tvClearRemainDays.text =
                String.format(
                    resources.getString(R.string.format_clear_remain_day),
                    waterAttributeEntity?.pumpTime ?: 0
                )
            // Only switchStatus 0 counts as off and shows grey icons. For example, 1 or 2 both
            // draw the yellow power icon.
            if (deviceDetail.switchStatus == 0) {
                binding.ivPower.setImageResource(R.mipmap.ic_off_grey)
                binding.ivMode.setImageResource(R.mipmap.ic_mode_grey)
                binding.tvMode.setTextColor(getColor(R.color.follow))

            } else {
                binding.ivPower.setImageResource(R.mipmap.ic_on_yellow)
                binding.ivMode.setImageResource(R.mipmap.ic_mode)
                binding.tvMode.setTextColor(getColor(R.color.edMaterial))
            }
            if (deviceDetail.switchStatus == 0) {
                binding.ivMode.setImageResource(R.mipmap.ic_mode_grey)
                binding.tvMode.setTextColor(getColor(R.color.follow))

            } else {
                binding.ivMode.setImageResource(R.mipmap.ic_mode)
                binding.tvMode.setTextColor(getColor(R.color.edMaterial))
            }
            val workMode = deviceDetail.properties?.waterAttributeEntity?.mode
            // Only the exact string "interval" shows the interval label. A null mode or any other
            // value shows continuous.
            if (workMode == "interval") {
                binding.tvMode.text = getString(R.string.water_mode_interval)
            } else {
                binding.tvMode.text = getString(R.string.water_mode_continue)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Dispatches on the id of the tapped view. The listeners are attached in onViewBing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> {
                onBackPressed()
            }

            R.id.tv_operation_tips -> {
                WifiListBottomSheetDialog(
                    this,
                    supportFragmentManager
                ) { selectedResult ->
                    {
                        Log.d("tkkkk", "deviceBean 1111  >>>> code:$selectedResult ")
                    }
                }.show()
            }

            R.id.iv_edit -> {
                if (!::deviceDetail.isInitialized) return
                DeviceInfoActivity.start(this, deviceDetail)
            }

            R.id.ll_power -> {
                powerSwitch()
            }

            R.id.ll_mode -> {
                modeSwitch()
            }

            // After confirmation, sends filter_reset = true using the id from the intent, so it
            // works before any detail has arrived. The new day count appears after the delayed
            // reload.
            R.id.iv_filter -> {
                ConfirmDialog(this, "", getString(R.string.reset_filter_time)) {
                    val key = "filter_reset"
                    val value = true
                    val commandsList = mutableListOf<Command>().apply {
                        add(Command(key, value))
                    }
                    DeviceCommandReq(commandsList, deviceList.deviceId)
                    viewModel.deviceCommand(deviceList.deviceId, key, value, { _, _ -> }, {

                    })
                }.show()
            }

            // Same flow as the filter reset, with pump_reset. The matching counter on screen is
            // drawn from pumpTime.
            R.id.iv_clear -> {
                ConfirmDialog(this, "", getString(R.string.reset_clear_time)) {
                    val key = "pump_reset"
                    val value = true
                    val commandsList = mutableListOf<Command>().apply {
                        add(Command(key, value))
                    }
                    DeviceCommandReq(commandsList, deviceList.deviceId)
                    viewModel.deviceCommand(deviceList.deviceId, key, value, { _, _ -> }, {})
                }.show()
            }

            R.id.ll_setting -> {
                if (!::deviceDetail.isInitialized) return
                DeviceSettingActivity.start(this, deviceDetail)

            }

            else -> {

            }
        }
    }

    /**
     * Updates the icons at once, then sends the opposite of the current switchStatus. For example,
     * status 0 turns the icons yellow and sends switch = true. deviceDetail is not changed here,
     * so another tap before the reload still reads the old status.
     */
    private fun powerSwitch() {
        if (!::deviceDetail.isInitialized) return
        if (deviceDetail.switchStatus == 0) {
            binding.ivPower.setImageResource(R.mipmap.ic_on_yellow)
            binding.ivMode.setImageResource(R.mipmap.ic_mode)
            binding.tvMode.setTextColor(getColor(R.color.edMaterial))
            val key = "switch"
            val value = true
            val commandsList = mutableListOf<Command>().apply {
                add(Command(key, value))
            }
            DeviceCommandReq(commandsList, deviceDetail.deviceId)
            viewModel.deviceCommand(deviceDetail.deviceId, key, value, { _, _ -> }, {})
        } else {
            binding.ivPower.setImageResource(R.mipmap.ic_off_grey)
            binding.ivMode.setImageResource(R.mipmap.ic_mode_grey)
            binding.tvMode.setTextColor(getColor(R.color.follow))
            val key = "switch"
            val value = false
            val commandsList = mutableListOf<Command>().apply {
                add(Command(key, value))
            }
            DeviceCommandReq(commandsList, deviceDetail.deviceId)
            viewModel.deviceCommand(deviceDetail.deviceId, key, value, { _, _ -> }, {})
        }
    }

    /**
     * Ignored while the device is off (switchStatus 0), which matches the grey mode icon drawn for
     * that state.
     */
    private fun modeSwitch() {
        if (!::deviceDetail.isInitialized) return
        if (deviceDetail.switchStatus == 0) {
            return
        }
        val dialog = ModeBottomDialog(this) {
            val key = "work_mode"
            // Dialog index 0 maps to "continue" and any other index maps to "interval", the same
            // value that showDeviceInfo checks.
            val value = if (it == 0) "continue" else "interval"
            val commandsList = mutableListOf<Command>().apply {
                add(Command(key, value))
            }
            DeviceCommandReq(commandsList, deviceDetail.deviceId)
            viewModel.deviceCommand(deviceDetail.deviceId, key, value, { _, _ -> }, {})
        }
        // Shown through the activity's fragment manager with the tag "mode".
        dialog.show(this@DeviceWaterDispensorActivity.supportFragmentManager, "mode")
    }


    override fun setStatusBarColor(): Boolean {
        return true
    }

}
