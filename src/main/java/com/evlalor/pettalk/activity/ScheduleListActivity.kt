/*
 * Shows one device's schedules in a pull-to-refresh list and lets the user delete an entry, toggle
 * it on or off, or open the edit screen. Requests go through ScheduleViewModel, and their results
 * come back through its LiveData, which onDate observes. On a list emission the observer rebuilds
 * the adapter data and switches between the empty view and the list. A successful delete or toggle
 * triggers a fresh fetch. The device comes from the "data" intent extra, and a "where" extra equal
 * to "manage" hides the bottom bar.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.ScheduleAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.schedule.ScheduleDeleteReq
import com.evlalor.pettalk.bean.schedule.ScheduleListReq
import com.evlalor.pettalk.bean.schedule.ScheduleResp
import com.evlalor.pettalk.databinding.ActivityScheduleListBinding
import com.evlalor.pettalk.model.ScheduleViewModel
import com.evlalor.pettalk.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ScheduleListActivity : BaseActivity<ActivityScheduleListBinding>(), View.OnClickListener {

    /**
     * Local backing list that the observer clears and refills on every emission before passing it
     * to the adapter.
     */
    private val scheduleList: MutableList<ScheduleResp> by lazy { mutableListOf() }
    private val deviceList: DeviceList by lazy {
        // Read lazily on first access, so the "data" extra must be set, as start does; without it
        // this non-null cast fails.
        intent?.getSerializableExtra("data") as DeviceList
    }

    private val viewModel: ScheduleViewModel by lazy {
        ViewModelProvider(this).get(ScheduleViewModel::class.java)
    }

    /**
     * Falls back to an empty string, which counts as any entry point other than "manage".
     */
    private val where: String by lazy { intent?.getStringExtra("where") ?: "" }

    private lateinit var scheduleAdapter: ScheduleAdapter
    lateinit var deviceDetail: DeviceList

    override fun getViewBind(): ActivityScheduleListBinding {
        return ActivityScheduleListBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from ScheduleEditActivity reloads the list.
        fetchScheduleList()
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.scheduleList.observe(this, Observer {
            scheduleList.clear()
            // Stops the pull-to-refresh spinner on success; the error callback in
            // fetchScheduleList stops it on failure.
            binding.smartRefreshLayout.finishRefresh()
            scheduleList.addAll(it)
            if (scheduleList.isEmpty()) {
                binding.llEmptySchedule.visibility = View.VISIBLE
                binding.rvSchedule.visibility = View.GONE
                binding.llBottom.visibility = View.GONE
            } else {
                binding.llEmptySchedule.visibility = View.GONE
                binding.rvSchedule.visibility = View.VISIBLE
                // Even with entries, the bottom bar stays hidden for the "manage" entry point,
                // matching initData.
                binding.llBottom.visibility = if (where == "manage") View.GONE else View.VISIBLE
            }
            scheduleAdapter.setList(scheduleList)
            scheduleAdapter.notifyDataSetChanged()
        })
        viewModel.schedleDelete.observe(this, Observer {
            // 当前设备日程删除成功，重新请求列表数据
            fetchScheduleList()
        })
        viewModel.schedleSwitch.observe(this, Observer {
            // 更新设备日程开关成功，重新获取设备日程列表并刷新
            fetchScheduleList()
        })
    }

    override fun onViewBing() {
        initData()
        initEvent()
    }

    private fun initData() {
        // 禁用加载更多
        binding.smartRefreshLayout.setEnableLoadMore(false)

        // 判断是否从设备管理页面进入
        val isFromDeviceManagePage: Boolean = where == "manage"
        // The first callback deletes an item; the second receives the item and its new checked
        // state for the toggle.
        scheduleAdapter = ScheduleAdapter(
            { deleteSchedule(it) },
            { bean, isCheck -> scheduleSwitch(bean, isCheck) }
        )
        binding.rvSchedule.apply {
            adapter = scheduleAdapter
        }
        // 如果从设备管理页面进入，隐藏底部部分
        if (isFromDeviceManagePage) {
            binding.llBottom.visibility = View.GONE
        }
    }

    /**
     * 获取设备日程列表
     */
    private fun fetchScheduleList() {
        // Every fetch is keyed by the device id from the intent extra.
        val scheduleListReq = ScheduleListReq(deviceList.deviceId);
        // On failure the spinner is stopped and the message is shown; success arrives through the
        // scheduleList observer.
        viewModel.getDeviceScheduleList(
            scheduleListReq,
            error = { _, msg ->
                binding.smartRefreshLayout.finishRefresh()
                ToastUtil.showShort(this, msg)
            },
            complete = {

            }
        )
    }

    /**
     * 切换日程开关
     */
    private fun scheduleSwitch(bean: ScheduleResp, isCheck: Boolean) {
        viewModel.scheduleSwitch(
            deviceList.deviceId, bean.id, if (isCheck) 1 else 0,
            error = { _, _ ->
                fetchScheduleList()
            },
            complete = {

            }
        )
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.tvAction.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.btnConfirmTop.setOnClickListener(this)
        scheduleAdapter.setOnItemClickListener { adapter, view, position ->
        }

        binding.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull reloads the whole list, because load-more is turned off in initData.
                fetchScheduleList()
            }
        })
    }

    /**
     * 删除日程
     */
    private fun deleteSchedule(bean: ScheduleResp) {
        val scheduleDeleteReq = ScheduleDeleteReq(deviceList.deviceId, bean.id);
        // A successful delete reaches the schedleDelete observer, which reloads the list.
        viewModel.deleteSchedule(
            scheduleDeleteReq,
            error = { _, _ ->

            },
            complete = {

            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            // Both confirm buttons open the editor for the same device.
            R.id.btn_confirm,
            R.id.btn_confirm_top ->
                ScheduleEditActivity.start(this, deviceList)
        }
    }

    companion object {
        fun start(context: Activity, bean: DeviceList) {
            val mIntent = Intent(context, ScheduleListActivity::class.java).apply {
                // Stores the device under the "data" key that deviceList reads.
                putExtra("data", bean)
            }
            context.startActivity(mIntent)
        }
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }
}
