/*
 * Shows one feeder device, lets the user pick a portion count from 1 to 30, sends a manual feed
 * command, and opens the device's info, plan, record and settings screens. onViewBing builds the
 * count list, binds the adapter and asks the view model for the device detail. The deviceDetail
 * observer stores each result and renders it. The deviceCommand observer waits a second and then
 * requests the detail again, so the screen refreshes after a command. selectNum is shared state:
 * the list's click handler writes it and the manual feed button reads it.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.FeedNumAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.device.Command
import com.evlalor.pettalk.bean.device.DeviceCommandReq
import com.evlalor.pettalk.bean.device.DeviceDetailReq
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.device.FeedNum
import com.evlalor.pettalk.databinding.ActivitySmartFeederBinding
import com.evlalor.pettalk.dialog.WifiInputBottomSheetDialog
import com.evlalor.pettalk.dialog.WifiListBottomSheetDialog
import com.evlalor.pettalk.model.DeviceViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceSmartFeederActivity : BaseActivity<ActivitySmartFeederBinding>(), View.OnClickListener {
    lateinit var inputDialog: WifiInputBottomSheetDialog
    /**
     * Read on first use from the "data" extra that start puts in. The non-null cast throws if the
     * extra is missing.
     */
    private val deviceList: DeviceList by lazy {
        intent?.getSerializableExtra("data") as DeviceList
    }
    /**
     * Portion count sent by manual feed. It starts at 1 and is replaced by the num of whichever
     * list item is tapped.
     */
    var selectNum = 1
    lateinit var numAdapter: FeedNumAdapter

    /**
     * Assigned only in the deviceDetail observer, which is also the only caller of showDeviceInfo,
     * so it is set before being read.
     */
    lateinit var deviceDetail: DeviceList

    private val viewModel: DeviceViewModel by lazy {
        ViewModelProvider(this).get(DeviceViewModel::class.java)
    }

    companion object {
        private var activity: Activity? = null
        fun start(context: Activity, bean: DeviceList) {
            // Keeps the launching activity until onCreate resets the field to null.
            activity = context
            val intent = Intent(context, DeviceSmartFeederActivity::class.java)
            intent.putExtra("data", bean);
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = null
    }

    override fun getViewBind(): ActivitySmartFeederBinding {
        return ActivitySmartFeederBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.deviceDetail.observe(this, Observer {
            // A null value posted to deviceDetail throws here.
            deviceDetail = it!!
            showDeviceInfo()
        })
        viewModel.deviceCommand.observe(this, Observer {
            // The error and complete callbacks are empty, so a failed refresh leaves the screen
            // unchanged without notice.
            GlobalScope.launch {
                delay(1000)

                viewModel.getDeviceDetail(
                    DeviceDetailReq(deviceList.deviceId), error = { _, _ ->

                    }, complete = {
                    }
                )
            }
        })
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.llPlan.setOnClickListener(this)
        binding.llRecord.setOnClickListener(this)
        binding.btnManualFeed.setOnClickListener(this)
        initData()
        // initData must run before setList, because reading numList while it is still
        // uninitialized throws.
        numAdapter = FeedNumAdapter()
        binding.rvFeed.setAdapter(numAdapter)
        numAdapter.setList(numList)
        numAdapter.notifyDataSetChanged()
        // Keeps a single selection. It clears every flag, marks the tapped item and falls back to
        // 1 when its num is null.
        numAdapter.setOnItemClickListener { adapter, view, position ->
            for (num in numList) {
                num.isSelect = false
            }
            numList[position].isSelect = true
            selectNum = numList[position].num ?: 1
            numAdapter.notifyDataSetChanged()
        }
        viewModel.getDeviceDetail(
            DeviceDetailReq(deviceList.deviceId), error = { _, _ ->

            }, complete = {
            }
        )
    }

    private fun showDeviceInfo() {
        try {
            binding.tvTitle.text = deviceDetail?.name
            // For example, the plan "08:30|05" (length 8) gives date = substring(0, 5) = "08:30"
            // and quantity = substring(6, 8) = "05", which becomes 5. A plan shorter than 3
            // characters, or a quantity that is not numeric, throws. The catch below then leaves
            // the previous feed text in place.
            var plan = deviceDetail?.properties?.petFeederEntity?.mealPlanDetail
            if (!TextUtils.isEmpty(plan)) {
                // The plan text ends with a separator followed by a two-digit feed quantity
                var date = plan?.substring(0, plan.length - 3)
                var feedQuantity = plan?.substring(plan.length - 2, plan.length)
                Log.d("tkkkk", "feedQuantity 1111  >>>> " + feedQuantity)
                binding.tvFeedTime.text = getString(R.string.format_next_time_feed, date) + " | " + getString(R.string.format_feed_quantity, feedQuantity?.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.ll_back -> {
                this.onBackPressed()
            }

            R.id.tv_operation_tips -> {

                val bottomSheetDialog = WifiListBottomSheetDialog(
                    this, supportFragmentManager
                ) { selectedResult ->
                    Log.d("tkkkk", "deviceBean 1111  >>>> code:" + selectedResult + " ")
                }

                bottomSheetDialog.show()
            }
            R.id.iv_edit -> {
                DeviceInfoActivity.start(this, deviceList)
            }
            R.id.ll_plan -> {
                ScheduleListActivity.start(this, deviceList)
            }
            R.id.ll_record -> {
                ScheduleRecordActivity.start(this, deviceList)
            }
            R.id.iv_setting -> {
                DeviceSmartFeederSettingActivity.start(this, deviceList)
            }
            R.id.btn_manual_feed -> {
                val command = DeviceCommandReq(
                    commands = mutableListOf(
                        Command(code = "manual_feed", value = selectNum)
                    ), deviceId = deviceList.deviceId
                )
                // The command's result reaches the deviceCommand observer, which triggers the
                // delayed detail refresh.
                viewModel.deviceCommand(deviceList.deviceId, "manual_feed", selectNum,
                    error = { _, _ ->

                    }, complete = {
                    }
                )
            }

        }
    }

    lateinit var numList: MutableList<FeedNum>

    /**
     * Builds 30 unselected entries numbered 1 to 30. Each call replaces the list, so the adapter
     * must be given the new list afterwards.
     */
    private fun initData() {
        numList = ArrayList()
        for (index in 1..30) {
            val num = FeedNum(index, false)
            numList.add(num)
        }
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }
}
