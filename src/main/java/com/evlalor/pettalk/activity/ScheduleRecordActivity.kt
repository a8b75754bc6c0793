/*
 * Shows a device's feeding records one page at a time. The device comes in as a serializable
 * "data" extra, and each request sends its device id and the current page to the view model.
 * Results come back through observed LiveData. The page counter is state shared across these
 * steps: resume and pull-to-refresh reset it to 1, load-more raises it, and a failed request steps
 * it back.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.ScheduleRecordAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.schedule.FeedRecord
import com.evlalor.pettalk.databinding.ActivityScheduleRecordBinding
import com.evlalor.pettalk.model.ScheduleViewModel

/**
 * 喂食记录
 */
class ScheduleRecordActivity : BaseActivity<ActivityScheduleRecordBinding>(), View.OnClickListener {
    lateinit var deviceDetail: DeviceList
    private lateinit var recordAdapter: ScheduleRecordAdapter
    /**
     * Holds every page loaded since the last reset; the adapter is given this same list after each
     * result.
     */
    private val recordList by lazy { mutableListOf<FeedRecord>() }
    private val deviceList by lazy {
        // The cast is not nullable, so a missing extra, or one of another type, throws on first
        // access; start stores the device under this key.
        intent?.getSerializableExtra("data") as DeviceList
    }
    /**
     * One-based page index sent with each request. For example, after two load-mores it is 3, and
     * a failure on page 3 returns it to 2 so the next load-more asks for 3 again.
     */
    private var page = 1
    private val viewModel: ScheduleViewModel by lazy { ViewModelProvider(this)[ScheduleViewModel::class.java] }
    private val where: String by lazy { intent?.getStringExtra("where") ?: "" }
    companion object {
        fun start(context: Activity,bean: DeviceList) {
            val intent = Intent(context, ScheduleRecordActivity::class.java)
            intent.putExtra("data",bean)
            context.startActivity(intent)
        }
    }
    override fun getViewBind(): ActivityScheduleRecordBinding = ActivityScheduleRecordBinding.inflate(layoutInflater)
    override fun onDate(savedInstanceState: Bundle?) {
        // The first page replaces the shown list; later pages are appended to it.
        viewModel.schedleRecord.observe(this) {
            if (page == 1) recordList.clear()
            binding.smartRefreshLayout.finishRefresh()
            recordList.addAll(it.records)
            // Emptiness is checked on the whole accumulated list, so a later empty page leaves
            // earlier records on screen.
            if (recordList.isEmpty()) {
                binding.llEmptySchedule.visibility = View.VISIBLE
                binding.rvSchedule.visibility = View.GONE
            }else{
                binding.llEmptySchedule.visibility = View.GONE
                binding.rvSchedule.visibility = View.VISIBLE
            }
            recordAdapter.setList(recordList)
            recordAdapter.notifyDataSetChanged()

        }

    }
    override fun onResume() {
        super.onResume()
        // Resuming, which includes the first start and coming back from the edit screen, reloads
        // from the first page.
        page = 1
        getScheduleRecord()
    }
    override fun onViewBing() {
        initData()
        initEvent()
    }

    private fun initData() {
        recordAdapter = ScheduleRecordAdapter()
        binding.rvSchedule.adapter = recordAdapter
    }

    private fun getScheduleRecord() {
        viewModel.getScheduleRecord(deviceList.deviceId,page,{
                // The failure callback undoes the load-more increment; page 1 is never stepped
                // below 1.
                _, it ->
            if (page > 1) page--
        },{
            // The second callback stops both the refresh and load-more indicators, while the
            // observer only stops refresh.
            finishLoading()
        })
    }

    /**
     * 结束加载
     */
    private fun finishLoading() {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }
    private fun initEvent() {
        binding.ivBack.setOnClickListener(this)
        binding.tvAction.setOnClickListener(this)
        recordAdapter.setOnItemClickListener { adapter, view, position ->

        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Load-more raises the page before requesting, so the observer appends rather than
            // clears.
            page++
            getScheduleRecord();
        }

        // Refresh resets page to 1 and requests the first page.
        binding.smartRefreshLayout.setOnRefreshListener(){
            page = 1
            getScheduleRecord();
        }
    }
    override fun setStatusBarColor(): Boolean = true
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_confirm_top,R.id.btn_confirm -> {
                // Both confirm buttons open the edit screen for the same device that was passed
                // in.
                ScheduleEditActivity.start(this,deviceList)
            }
        }

    }
}
