/*
 * Shows and edits three settings of one water-dispenser device: the filter reminder in days, the
 * cleaning reminder in days and the water interval in minutes. The device comes in through the
 * "data" extra that start() puts there. Observers registered in onDate receive the device detail
 * and fill the three labels. Each picker sends its chosen number as a device command and updates
 * its label straight away. The command observer then waits one second and fetches the detail
 * again, so the labels are redrawn from the device's reported state.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.device.Command
import com.evlalor.pettalk.bean.device.DeviceCommandReq
import com.evlalor.pettalk.bean.device.DeviceDetailReq
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.databinding.ActivityDeviceSettingWaterDispenserBinding
import com.evlalor.pettalk.dialog.ConfirmDialog
import com.evlalor.pettalk.dialog.WeightPickerBottomSheetDialog
import com.evlalor.pettalk.dialog.WifiListBottomSheetDialog
import com.evlalor.pettalk.model.DeviceViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceSettingActivity : BaseActivity<ActivityDeviceSettingWaterDispenserBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Stores the device as a serializable extra under "data", the same key deviceList reads,
         * so every request this screen makes depends on opening it this way.
         */
        fun start(
            context: Activity,
            bean: DeviceList,
        ) {
            val intent = Intent(context, DeviceSettingActivity::class.java)
            intent.putExtra("data", bean)
            context.startActivity(intent)
        }
    }

    /**
     * This is set only by the detail observer. Reading it before the first detail arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceDetail: DeviceList
    /**
     * Evaluated on first use. If the "data" extra is missing, casting null to the non-null
     * DeviceList throws, so callers must go through start().
     */
    private val deviceList by lazy {
        intent?.getSerializableExtra("data") as DeviceList
    }

    /**
     * Scoped to this activity, so the same DeviceViewModel and its observed data survive a
     * configuration change.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(DeviceViewModel::class.java)
    }

    /**
     * Receives the exact picker text of the last confirmed filter choice, for example "30"
     * followed by the day string, not the parsed number.
     */
    var filterDayStr = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getViewBind(): ActivityDeviceSettingWaterDispenserBinding {
        return ActivityDeviceSettingWaterDispenserBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Each emission replaces deviceDetail and redraws all three labels. The !! makes a null
        // emission throw instead of being skipped.
        viewModel.deviceDetail.observe(this) {
            deviceDetail = it!!
            showDeviceInfo()
        }

        // Fires after any command result. The one-second wait comes before re-reading the detail,
        // whose result goes through the observer above and overwrites the labels the pickers set.
        // The empty error callbacks mean a failed refresh leaves the labels as they are.
        viewModel.deviceCommand.observe(this) {
            GlobalScope.launch {
                delay(1000L)
                viewModel.getDeviceDetail(DeviceDetailReq(deviceList.deviceId),
                    { code, msg -> }) {}
            }
        }
    }


    override fun onViewBing() {
        binding.llBack.setOnClickListener(this)
        binding.filterResetIcon.setOnClickListener(this)
        binding.cleaningResetIcon.setOnClickListener(this)
        binding.filterReminderLabel.setOnClickListener(this)
        binding.filterReminderValue.setOnClickListener(this)
        binding.cleaningReminderLabel.setOnClickListener(this)
        binding.cleaningReminderValue.setOnClickListener(this)
        binding.intervalWaterLabel.setOnClickListener(this)
        binding.intervalWaterValue.setOnClickListener(this)
        // Initial load; the result reaches the screen only through the deviceDetail observer, not
        // through the callbacks passed here.
        viewModel.getDeviceDetail(
            DeviceDetailReq(deviceList.deviceId),
            { code, msg -> }) {}
    }

    private fun showDeviceInfo() {
        // A missing properties object or missing entity shows 0 in every label through the elvis
        // defaults.
        val waterAttributeEntity = deviceDetail.properties?.waterAttributeEntity
        binding.filterReminderValue.text = String.format(
            resources.getString(R.string.format_day),
            waterAttributeEntity?.filterLife ?: 0
        )
        binding.cleaningReminderValue.text = String.format(
            resources.getString(R.string.format_day),
            waterAttributeEntity?.timeClean ?: 0
        )
        binding.intervalWaterValue.text = String.format(
            resources.getString(R.string.format_minute),
            waterAttributeEntity?.holdingTime ?: 0
        )
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.ll_back -> {
                onBackPressed()
            }

            // The label and the value open the same picker, so either row element works as the tap
            // target.
            R.id.filter_reminder_label, R.id.filter_reminder_value -> {
                showFilterRemind()
            }

            R.id.cleaning_reminder_label, R.id.cleaning_reminder_value -> {
                showClearRemind()
            }

            R.id.interval_water_label, R.id.interval_water_value -> {
                showIntervalTime()
            }

            R.id.tv_operation_tips -> {
                WifiListBottomSheetDialog(this, supportFragmentManager) { selectedResult ->
                    // the inner lambda is only created here, never invoked
                    {
                        Log.d("tkkkk", "deviceBean 1111  >>>> code:$selectedResult ")
                    }
                }.show()
            }

            R.id.filter_reset_icon -> {
                // Sends "filter_reset" with true only after confirmation. No label is changed
                // here, so the new value appears only after the delayed detail refresh.
                ConfirmDialog(this, "", getString(R.string.reset_filter_time)) {
                    val req = DeviceCommandReq(
                        mutableListOf(Command("filter_reset", true)), deviceList.deviceId
                    )
                    viewModel.deviceCommand(
                        deviceList.deviceId,
                        "filter_reset",
                        true,
                        { code, msg -> }) {
                    }
                }.show()
            }

            R.id.cleaning_reset_icon -> {
                // Same flow as the filter reset but with the "pump_reset" command; the cleaning
                // label waits for the refresh.
                ConfirmDialog(this, "", getString(R.string.reset_clear_time)) {
                    val req = DeviceCommandReq(
                        mutableListOf(Command("pump_reset", true)), deviceList.deviceId
                    )
                    viewModel.deviceCommand(
                        deviceList.deviceId,
                        "pump_reset",
                        true,
                        { code, msg -> }) {
                    }
                }.show()
            }
        }
    }

    private fun showFilterRemind() {
        val pickerOptionList = mutableListOf<String>()
        // Builds 90 options, "1"+day up to "90"+day, because until leaves out 91.
        for (i in 1 until 91) {
            pickerOptionList.add(i.toString() + getString(R.string.day))
        }

        // Each call configures whatever getInstance() returns with this list, this tag and this
        // listener before the user can confirm.
        WeightPickerBottomSheetDialog.getInstance().setData(pickerOptionList)
        WeightPickerBottomSheetDialog.getInstance().show(supportFragmentManager, "FILTER")
        WeightPickerBottomSheetDialog.getInstance().setOnItemClickListener(object :
            WeightPickerBottomSheetDialog.OnItemClickListener {
            override fun onCancel() {
                WeightPickerBottomSheetDialog.getInstance().dismiss()
            }

            override fun onConfirmCallBack(result: String) {
                filterDayStr = result
                var day = 1
                // Maps the chosen text back to a number by its position. For example, index 29
                // ("30"+day) gives 30. If no option matches, day stays 1. The loop does not stop
                // early, but with distinct labels only one index can match.
                for (index in 0 until pickerOptionList.size) {
                    if (result == pickerOptionList[index]) {
                        day = index + 1
                    }
                }

                // Set before the device answers, so the label shows the choice at once and is
                // corrected by the later refresh if the device reports otherwise.
                binding.filterReminderValue.text = day.toString() + resources.getString(R.string.day)
                WeightPickerBottomSheetDialog.getInstance().dismiss()

                val req = DeviceCommandReq(
                    mutableListOf(
                        Command(
                            "filter_life",
                            day
                        )
                    ), deviceList.deviceId
                )
                // Sends the day count as the "filter_life" value. The viewModel call takes the id,
                // key and value directly rather than a request object.
                viewModel.deviceCommand(deviceList.deviceId,
                    "filter_life", day, { code, msg -> }) {}
            }
        })
    }

    private fun showClearRemind() {
        val pickerOptionList = mutableListOf<String>()
        // Thirty options, 1 to 30 days, one fewer range than the filter picker.
        for (i in 1 until 31) {
            pickerOptionList.add(i.toString() + getString(R.string.day))
        }

        WeightPickerBottomSheetDialog.getInstance().setData(pickerOptionList)
        WeightPickerBottomSheetDialog.getInstance().show(supportFragmentManager, "CLEAR")
        WeightPickerBottomSheetDialog.getInstance().setOnItemClickListener(object :
            WeightPickerBottomSheetDialog.OnItemClickListener {
            override fun onCancel() {
                WeightPickerBottomSheetDialog.getInstance().dismiss()
            }

            override fun onConfirmCallBack(result: String) {

                var day = 1
                // Same position-to-number mapping as the filter picker, for example index 6 gives
                // 7 days, with 1 as the fallback when nothing matches.
                for (index in 0 until pickerOptionList.size) {
                    if (result == pickerOptionList[index]) {
                        day = index + 1
                    }
                }

                binding.cleaningReminderValue.text =
                    day.toString() + resources.getString(R.string.day)
                WeightPickerBottomSheetDialog.getInstance().dismiss()

                val req = DeviceCommandReq(
                    mutableListOf(
                        Command(
                            "time_clean",
                            day
                        )
                    ), deviceList.deviceId
                )

                // Sends the day count under "time_clean", the field shown as timeClean in
                // showDeviceInfo.
                viewModel.deviceCommand(deviceList.deviceId,
                    "time_clean", day, { code, msg -> }) {}
            }
        })
    }

    private fun showIntervalTime() {
        val pickerOptionList = mutableListOf<String>()
        for (i in 1 until 11) {
            // Ten options, 1 to 10, formatted with format_minute. Matching later compares this
            // formatted text, so both sides must use the same format string.
            pickerOptionList.add(String.format(resources.getString(R.string.format_minute), i))
        }

        WeightPickerBottomSheetDialog.getInstance().setData(pickerOptionList)
        WeightPickerBottomSheetDialog.getInstance().show(supportFragmentManager, "CLEAR")
        WeightPickerBottomSheetDialog.getInstance().setOnItemClickListener(object :
            WeightPickerBottomSheetDialog.OnItemClickListener {
            override fun onCancel() {
                WeightPickerBottomSheetDialog.getInstance().dismiss()
            }

            override fun onConfirmCallBack(result: String) {

                var minute = 1
                // Index 4 maps to 5 minutes; an unmatched result leaves minute at 1.
                for (index in 0 until pickerOptionList.size) {
                    if (result == pickerOptionList[index]) {
                        minute = index + 1
                    }
                }

                // Uses the same format_minute string as showDeviceInfo, so the label matches how a
                // refresh would render it.
                binding.intervalWaterValue.text =
                    String.format(resources.getString(R.string.format_minute), minute)
                WeightPickerBottomSheetDialog.getInstance().dismiss()

                val req = DeviceCommandReq(
                    mutableListOf(
                        Command(
                            "holding_time",
                            minute
                        )
                    ), deviceList.deviceId
                )
                // Sends the minute count under "holding_time", which the refresh reads back as
                // holdingTime.
                viewModel.deviceCommand(deviceList.deviceId,
                    "holding_time",
                    minute,
                    { code, msg -> }) {}
            }
        })
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }
}
