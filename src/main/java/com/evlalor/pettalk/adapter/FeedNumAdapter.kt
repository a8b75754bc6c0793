/*
 * Shows each feed number entry as a text cell whose style marks whether it is selected. Selected
 * cells get the yellow-stroked background, the edMaterial color and 40sp text, and the rest get
 * the grey stroke, follow color and 24sp. The state comes only from the item, so selection changes
 * on the data need a rebind.
 */
package com.evlalor.pettalk.adapter

import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.device.FeedNum

class FeedNumAdapter : BaseQuickAdapter<FeedNum, BaseViewHolder>(R.layout.rv_feed_num_item_layout) {
    override fun convert(holder: BaseViewHolder, item: FeedNum) {
        val tvNumber = holder.getView<TextView>(R.id.tv_number)
        tvNumber.text = item.num.toString()
        // A null isSelect counts as unselected.
        if (item.isSelect == true) {
            tvNumber.setBackgroundResource(R.drawable.radius_20_bg_transparent_strock_yellow)
            tvNumber.setTextColor(AppGlobals.application.getColor(R.color.edMaterial))
            // SP units let both sizes scale with the user's font setting.
            tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
        } else {
            tvNumber.setBackgroundResource(R.drawable.radius_20_bg_transparent_strock_light_grey)
            tvNumber.setTextColor(AppGlobals.application.getColor(R.color.follow))
            tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        }
    }
}
