/*
 * Binds feeding schedules, where each row shows the time, the days with the food amount, a delete
 * button and an on/off switch. Deletes and switch changes are not handled here. They go to the two
 * lambdas given at construction, together with the row's item.
 */
package com.evlalor.pettalk.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.schedule.ScheduleResp
import com.kyleduo.switchbutton.SwitchButton

class ScheduleAdapter(
    private val deleteSchedule: (ScheduleResp) -> Unit,
    private val scheduleSwitch: (ScheduleResp, Boolean) -> Unit
) : BaseQuickAdapter<ScheduleResp, BaseViewHolder>(R.layout.rv_schedule_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ScheduleResp) {
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        tvTime.text = "${item.hour}:${item.minute}"
        val pastWeek = item.week
        var weeks = ""
        // When all seven day codes appear, the row uses the everyday string. The trailing comma is
        // added so that the removeSuffix below treats both branches alike.
        if (pastWeek.contains("Mon") && pastWeek.contains("Tue") && pastWeek.contains("Wed")
            && pastWeek.contains("Thu") && pastWeek.contains("Fri") && pastWeek.contains("Sat")
            && pastWeek.contains("Sun")
        ){
            weeks = context.getString(R.string.everyday) + ","
        }else{
            // Spaces are removed before the split, so "Mon, Wed" becomes "Mon" and "Wed", which
            // are appended as the Chinese labels "周一,周三,". Codes outside the seven names are
            // skipped.
            val weekList = pastWeek.replace(" ", "").split(",")
            Log.d("tkkkk", "weekList 1111  >>>> weekList:$weekList")
            weekList.forEach {
                when(it){
                    "Fri" -> {
                        weeks += "周五,"
                    }
                    "Mon" -> {
                        weeks += "周一,"
                    }
                    "Sat" -> {
                        weeks += "周六,"
                    }
                    "Sun" -> {
                        weeks += "周日,"
                    }
                    "Thu" -> {
                        weeks += "周四,"
                    }
                    "Tue" -> {
                        weeks += "周二,"
                    }
                    "Wed" -> {
                        weeks += "周三,"
                    }
                }
            }
        }

        // Drops the trailing comma. An empty weeks stays empty.
        holder.getView<TextView>(R.id.tv_week_quantity).text = context.getString(R.string.feed_quantity,weeks.removeSuffix(",")) + item.foodNum
        val switchButton = holder.getView<SwitchButton>(R.id.switch_schedule)
        // The listener is cleared before the checked state is set, so restoring isOpen on a bound
        // or recycled row does not call scheduleSwitch. It is attached again only afterwards.
        switchButton.setOnCheckedChangeListener(null)
        // Any non-zero isOpen counts as on.
        switchButton.isChecked = item.isOpen != 0
        holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
            deleteSchedule(item)
        }
        switchButton.setOnCheckedChangeListener { _,isChecked->
            scheduleSwitch(item,isChecked)
        }
    }
}
