/*
 * Shows feeding history rows, each with the record's time and its fed quantity.
 */
package com.evlalor.pettalk.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.schedule.FeedRecord

class ScheduleRecordAdapter : BaseQuickAdapter<FeedRecord, BaseViewHolder>(R.layout.rv_schedule_record_item_layout) {
    override fun convert(holder: BaseViewHolder, item: FeedRecord) {
        holder.getView<TextView>(R.id.tv_time).text = item.time.toString()
        // feedNum is put into the format_feed_quantity resource, so that string's placeholder must
        // match feedNum's type.
        holder.getView<TextView>(R.id.tv_feed_quantity).text = String.format(context.resources.getString(R.string.format_feed_quantity),item.feedNum)
    }
}
