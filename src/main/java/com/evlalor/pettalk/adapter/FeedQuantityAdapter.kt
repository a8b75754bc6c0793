/*
 * Shows each day's weekDay text in a cell with a filled background when selected and a grey
 * outline otherwise.
 */
package com.evlalor.pettalk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.schedule.DayBean

class FeedQuantityAdapter : BaseQuickAdapter<DayBean, BaseViewHolder>(R.layout.rv_feed_quantity_item_layout) {
    override fun convert(holder: BaseViewHolder, item: DayBean) {
        val tv_sku = holder.getView<TextView>(R.id.tv_sku)
        tv_sku.text = item.weekDay
        // A null isSelect is unselected; both branches set the background so recycled cells drop
        // an old highlight.
        if(item.isSelect == true){
            tv_sku.background = tv_sku.resources.getDrawable(R.drawable.radius_20_bg_yellow)
        }else{
            tv_sku.background = tv_sku.resources.getDrawable(R.drawable.radius_20_bg_transparent_strock_grey)
        }
    }
}
