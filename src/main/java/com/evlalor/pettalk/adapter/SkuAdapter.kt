/*
 * Lists a product's spec options as pill labels, each showing spec_value_str. A label gets a
 * yellow background when its isSelect flag is set and a grey outlined one otherwise.
 */
package com.evlalor.pettalk.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.goodsDetail.GoodsSpecialItem

class SkuAdapter : BaseQuickAdapter<GoodsSpecialItem, BaseViewHolder>(R.layout.rv_goods_sku_item_layout) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: GoodsSpecialItem) {
        val view = holder.getView<TextView>(R.id.tv_sku)
        view.text = item.spec_value_str
        // The look follows isSelect only at bind time, so a changed flag shows up after the row is
        // bound again.
        if (item.isSelect) {
            view.background = view.resources.getDrawable(R.drawable.radius_20_bg_yellow)
        } else {
            view.background = view.resources.getDrawable(R.drawable.radius_20_bg_transparent_strock_grey)
        }
    }
}
