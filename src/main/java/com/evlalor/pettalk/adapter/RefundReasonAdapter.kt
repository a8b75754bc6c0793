/*
 * Renders refund reasons as rows with a name and a checked or unchecked icon, chosen from each
 * item's isSelect flag. Taps on the row or on the icon both report the item to listener, and
 * nothing happens when listener is null. The adapter itself never changes isSelect.
 */
package com.evlalor.pettalk.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.order.RefundReason

class RefundReasonAdapter :
    BaseQuickAdapter<RefundReason, BaseViewHolder>(R.layout.rv_refund_reason_item_layout) {
    var listener: OnReasonClickListener? = null
    override fun convert(holder: BaseViewHolder, item: RefundReason) {
        holder.getView<TextView>(R.id.tv_reason).text = item.name
        val ivCheck = holder.getView<ImageView>(R.id.iv_check)
        // A null isSelect counts as unselected.
        if (item.isSelect == true) {
            ivCheck.setBackgroundResource(R.mipmap.ic_checked)
        } else {
            ivCheck.setBackgroundResource(R.mipmap.ic_uncheck)
        }
        holder.getView<LinearLayout>(R.id.ll_item).setOnClickListener {
            listener?.onReasonSelectClick(item)
        }
        ivCheck.setOnClickListener {
            listener?.onReasonSelectClick(item)
        }
    }

    interface OnReasonClickListener {
        fun onReasonSelectClick(bean: RefundReason)
    }
}
