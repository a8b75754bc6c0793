/*
 * Screen for building a feeding-schedule request for the device passed in the launching intent.
 * initData fills seven day entries into the adapter and sets the hour (0–23) and minute (0–59)
 * pickers. initEvent then wires the click handlers, the day toggles and the picker listeners that
 * keep hour, minute and dayList current. On confirm, scheduleEdit gathers the selected days into a
 * ScheduleAddReq with quantity, hour and minute and hands it to the view model. The observer set
 * in onDate closes the screen when scheduleEdit emits.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.NumberPicker
import androidx.lifecycle.ViewModelProvider
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.FeedQuantityAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.schedule.DayBean
import com.evlalor.pettalk.bean.schedule.ScheduleAddReq
import com.evlalor.pettalk.databinding.ActivityScheduleEditBinding
import com.evlalor.pettalk.dialog.WeightPickerBottomSheetDialog
import com.evlalor.pettalk.model.ScheduleViewModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.ToastUtil

class ScheduleEditActivity: BaseActivity<ActivityScheduleEditBinding>(), View.OnClickListener {

    private lateinit var quantityAdapter: FeedQuantityAdapter

    private val viewModel: ScheduleViewModel by lazy {
        ViewModelProvider(this)[ScheduleViewModel::class.java]
    }

    /**
     * The adapter and scheduleEdit share these same DayBean objects, so toggling isSelect here is
     * what scheduleEdit later reads.
     */
    private val dayList: MutableList<DayBean> by lazy { arrayListOf() }

    /**
     * Read lazily on first use in scheduleEdit; the non-null cast throws if the "data" extra is
     * missing.
     */
    private val deviceList: DeviceList by lazy {
        intent?.getSerializableExtra("data") as DeviceList
    }

    /**
     * Starts at 0 to match the picker's initial value and changes only through the value-change
     * listener, so an untouched picker sends 0.
     */
    private var hour: Int? = 0

    private var minute: Int? = 0

    lateinit var deviceDetail: DeviceList

    private val where: String by lazy {
        intent?.getStringExtra("where") ?: ""
    }
    /**
     * Starts at 1 to match the "1" shown in tvFeedQuantity; replaced only by the quantity dialog.
     */
    var quantity: Int? = 1

    companion object {
        /**
         * The device goes under "data", the key deviceList reads back.
         */
        fun start(context: Activity, bean: DeviceList) {
            val intent = Intent(context, ScheduleEditActivity::class.java)
            intent.putExtra("data", bean)
            context.startActivity(intent)
        }
    }

    override fun getViewBind(): ActivityScheduleEditBinding {
        return ActivityScheduleEditBinding.inflate(layoutInflater)
    }



    override fun setStatusBarColor(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()

    }
    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.run {
            // Any emitted value closes the screen; errors come back through the callback passed in
            // scheduleEdit instead.
            scheduleEdit.observe(this@ScheduleEditActivity) {
                finish()
            }
        }
    }

    override fun onViewBing() {
        // initData must run first, because initEvent uses the lateinit quantityAdapter it creates.
        initData()
        initEvent()
    }

    private fun initData() {
       binding.tvFeedQuantity.text = "1"
       dayList.add(DayBean("周日","Sun",false))
       dayList.add(DayBean("周一","Mon",false))
       dayList.add(DayBean("周二","Tue",false))
       dayList.add(DayBean("周三","Wed",false))
       dayList.add(DayBean("周四","Thu",false))
       dayList.add(DayBean("周五","Fri",false))
       dayList.add(DayBean("周六","Sat",false))
        quantityAdapter = FeedQuantityAdapter()
        binding.rvAddress.adapter = quantityAdapter
        quantityAdapter.setList(dayList)
        quantityAdapter.notifyDataSetChanged()
        // Ranges are set before values so that 0 falls inside each range.
        binding.pickerHour.minValue = 0
        binding.pickerHour.maxValue = 23
        binding.pickerMinute.minValue = 0
        binding.pickerMinute.maxValue = 59
        binding.pickerHour.value = 0
        binding.pickerMinute.value = 0

    }
    private fun initEvent() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvAction.setOnClickListener(this)
        binding.llFeedQuantity.setOnClickListener(this)
        // A null isSelect counts as unselected and becomes true.
        quantityAdapter.setOnItemClickListener { _, _, position ->
            if (dayList[position].isSelect == true){
                dayList[position].isSelect = false
            }else  dayList[position].isSelect = true
            quantityAdapter.notifyDataSetChanged()
        }

        binding.pickerHour.setOnValueChangedListener { _, oldVal, newVal ->
            Log.d("tkkkk", "hour setOnValueChangedListener 1111  >>>> oldVal:$oldVal, newVal:$newVal")
            hour = newVal
        }
        binding.pickerMinute.setOnValueChangedListener { _, oldVal, newVal ->
            Log.d("tkkkk", "minute setOnValueChangedListener 1111  >>>> oldVal:$oldVal, newVal:$newVal")
            minute = newVal
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                finish()
            }
            R.id.tv_action -> {
                scheduleEdit()
            }
            R.id.ll_feed_quantity -> {
                showFeedQuantity()
            }
        }

    }

    private fun scheduleEdit() {
        val days = arrayListOf<String>()
        // Days are added in list order, Sunday first; a selected entry with a null value throws at
        // the !! assertion.
        dayList?.forEach{
                if (it.isSelect == true) days.add(it.value!!)
        }
        // With no day selected, a toast is shown and no request is sent.
        if (days.size == 0){
            ToastUtil.showLong(this,getString(R.string.tips_select_week))
            return
        }
        // days.toSet() removes any repeated value strings.
        val req = ScheduleAddReq(deviceList.deviceId,quantity,hour,minute,1,days.toSet())
        Log.d("tkkkk", "ScheduleAddReq 1111  >>>> ${req.toJson()}")
        viewModel.scheduleEdit(req,error = {code,message ->
            ToastUtil.showLong(this@ScheduleEditActivity, message.toString())



        },complete = {})
    }

    private fun showFeedQuantity() {
        val list = arrayListOf<String>()
        // 1 until 31 gives the strings "1" to "30".
        for (i in 1 until 31 )
            list.add(String.format(i.toString()))
        WeightPickerBottomSheetDialog.getInstance().setData(list)
        WeightPickerBottomSheetDialog.getInstance().show(supportFragmentManager, "QUANTITY")
        WeightPickerBottomSheetDialog.getInstance().setOnItemClickListener(object : WeightPickerBottomSheetDialog.OnItemClickListener {
            override fun onCancel() {
                WeightPickerBottomSheetDialog.getInstance().dismiss()
            }

            override fun onConfirmCallBack(result: String) {
                // quantity is the 1-based position of the picked entry, 1 if not found
                var r = 1
                // The last match wins; the entries are unique, so "7" matches index 6 and gives r
                // = 7.
                list.forEachIndexed { index, s ->
                    if (result == s) r= index+1
                }
                binding.tvFeedQuantity.text = r.toString()
                quantity = r
                WeightPickerBottomSheetDialog.getInstance().dismiss()
            }
        })

    }
    /**
     * Replaces the picker's labels and range, then selects index; the order of the two setters
     * depends on whether the range grows or shrinks.
     */
    private fun setNumberPicker(
        picker: NumberPicker,
        array: Array<String>,
        size: Int,
        index: Int
    ) {
        if (size > picker.maxValue) {
            // Saved because changing maxValue can change wrapping; it is restored below if it
            // changed.
            val wrapSelectorWheel = picker.wrapSelectorWheel
            // When growing, the larger array is set before maxValue, so the labels cover the new
            // range when it takes effect.
            picker.displayedValues = array
            picker.maxValue = size
            if (wrapSelectorWheel != picker.wrapSelectorWheel) {
                picker.wrapSelectorWheel = wrapSelectorWheel
                // If the current value already equals index, it is moved one step away, up if
                // possible, otherwise down, before the final assignment.
                if (picker.value == index) {
                    if (index < size)
                        picker.value = index + 1
                    else if (index > picker.minValue)
                        picker.value = index - 1
                }
            }
        } else {
            // When shrinking, maxValue drops first, so the old array still covers the range while
            // the new labels are set.
            picker.maxValue = size
            picker.displayedValues = array
        }
        // Always runs last, so the picker ends on index whichever branch ran.
        picker.value = index
    }
}
