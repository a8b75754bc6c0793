/*
 * Shows address tags as selectable pill labels, reusing the product spec item layout and its
 * tv_sku text view.
 */
package com.evlalor.pettalk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.address.TagBean

class TagAdapter : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.rv_goods_sku_item_layout) {

    override fun convert(holder: BaseViewHolder, item: TagBean) {
        val view = holder.getView<TextView>(R.id.tv_sku)
        view.text = item.tag
        // A selected tag gets the yellow fill and any other gets the grey outline; the state is
        // read from the item each time the row is bound.
        if (item.isSelect) {
            view.setBackgroundResource(R.drawable.radius_20_bg_yellow)
        } else {
            view.setBackgroundResource(R.drawable.radius_20_bg_transparent_strock_grey)
        }
    }
}
