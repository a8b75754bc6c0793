/*
 * Binds each Order to a recycled order row: the first goods item, quantity, points, a refund-mode
 * label, and a status area driven by order_status and, for refunds, by refund_status. The
 * visibility of the three status views is reset before the status branch, and each branch then
 * hides or relabels only what it needs. The two tappable views call an optional
 * OnOrderClickListener with the order and its current list position. Any exception thrown while
 * binding is printed and swallowed, so the row keeps whatever was set before the failure.
 */
package com.evlalor.pettalk.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.order.Order
import com.evlalor.pettalk.utils.FastClickUtils

class OrderAdapter : BaseQuickAdapter<Order, BaseViewHolder>(R.layout.rv_order_item_layout) {
    /**
     * Set by the owning screen. While it is null, both taps are still handled but do nothing.
     */
    var listener : OnOrderClickListener? = null
    override fun convert(holder: BaseViewHolder, item: Order) {
        try {
            val goodsList = item.goods_list
            // Only the first goods entry is shown. An empty goods_list leaves goods null, so the
            // row shows empty texts instead of whatever the recycled view last showed.
            val goods = goodsList?.firstOrNull()
            // A missing image loads an empty model, so the placeholder replaces the old picture.
            loadIv(goods?.image ?: "", holder.getView(R.id.iv_good),R.mipmap.icon_placeholder)
            holder.getView<TextView>(R.id.tv_goods_name).text = goods?.goods_name
            holder.getView<TextView>(R.id.tv_goods_special).text =
                context.resources.getString(R.string.select_)+goods?.spec_value
            // With total_num 2, this gives the quantity label followed by " X 2".
            holder.getView<TextView>(R.id.tv_goods_quantity).text =
                context.resources.getString(R.string.quantity)+" X "+ item.total_num
            holder.getView<TextView>(R.id.tv_consume_points).text =
                item.order_integral.toString()
            //3不能退
            val tvRefundMode = holder.getView<TextView>(R.id.tv_refund_mode)
            // Only exchange_type 3 gets the non-refundable label; every other value gets the
            // refundable one.
            if (item.exchange_type == 3){
                tvRefundMode.text = context.resources.getString(R.string.non_refundable)
            }else{
                tvRefundMode.text = context.resources.getString(R.string.refundable)
            }

            //订单状态与退款
            val tvOrderStatus = holder.getView<TextView>(R.id.tv_order_status)
            val tvOrderStatusOperate = holder.getView<TextView>(R.id.tv_order_status_operate)
            val tvRefund = holder.getView<TextView>(R.id.tv_refund)
            // Rows are recycled, so these three defaults are set on every bind and the branches
            // below only override them. Without this reset, a view hidden for one order would stay
            // hidden for the next order bound to that row.
            tvRefund.visibility = View.GONE
            tvOrderStatusOperate.visibility = View.VISIBLE
            tvOrderStatus.visibility = View.VISIBLE
            //3已完成 4已取消 5退款
            when(item.order_status){
                // Awaiting exchange shows only the action button, labelled with to_exchange.
                0 ->{
                    tvOrderStatusOperate.text = context.resources.getString(R.string.to_exchange)
                    tvOrderStatus.visibility = View.GONE
                }
                // Status 1 shows only the status text, with no action button.
                1 ->{
                    tvOrderStatusOperate.visibility = View.GONE
                    tvOrderStatus.text = context.resources.getString(R.string.send)
                    tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.FFFF8A00))
                }
                // Status 2 shows both the status text and a confirm-receipt action.
                2 ->{
                    tvOrderStatusOperate.text = context.resources.getString(R.string.confirm_receipt)
                    tvOrderStatus.text = context.resources.getString(R.string.take)
                    tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.FFF93A3A))
                }
                // Completed orders reveal the refund button. The evaluate action is hidden once
                // is_comment is true; a false or null is_comment keeps it visible.
                3 ->{
                    tvRefund.visibility = View.VISIBLE
                    tvOrderStatusOperate.visibility = View.VISIBLE
                    tvOrderStatusOperate.text = context.resources.getString(R.string.evaluate)
                    tvOrderStatus.text = context.resources.getString(R.string.completed)
                    tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.NF59CA31))
                    if (item.is_comment == true){
                        tvOrderStatusOperate.visibility =  View.GONE
                    }else{
                        tvOrderStatusOperate.visibility =  View.VISIBLE
                    }
                }
                4 ->{
                    tvRefund.visibility = View.GONE
                    tvOrderStatusOperate.visibility = View.GONE
                    tvOrderStatus.text = context.resources.getString(R.string.canceled)
                    tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.NF59CA31))
                }
                // Refund orders keep the buy-again action and take the status text from
                // refund_status. The colour follows a pattern: FFFF8A00 for waiting steps,
                // FFF93A3A for refusals and NF59CA31 for success.
                5 ->{
                    tvRefund.visibility = View.GONE
                    tvOrderStatusOperate.text = context.resources.getString(R.string.buy_again)

                    when(item.refund_status){
                        0 ->{
                            tvOrderStatus.text = context.resources.getString(R.string.apply_refund)
                            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.FFFF8A00))
                        }
                        1 ->{
                            tvOrderStatus.text = context.resources.getString(R.string.merchant_refused)
                            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.FFF93A3A))
                        }
                        2 ->{
                            tvOrderStatus.text = context.resources.getString(R.string.awaiting_return)
                            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.FFFF8A00))
                        }
                        3 ->{
                            tvOrderStatus.text = context.resources.getString(R.string.merchant_waiting_for_receipt)
                            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.FFFF8A00))
                        }
                        4 ->{
                            tvOrderStatus.text = context.resources.getString(R.string.merchant_refused_to_accept)
                            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.FFF93A3A))
                        }
                        5 ->{
                            tvOrderStatus.text = context.resources.getString(R.string.wait_refund)
                            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.FFFF8A00))
                        }
                        6 ->{
                            tvOrderStatus.text = context.resources.getString(R.string.refund_success)
                            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.NF59CA31))
                        }
                    }
                }
            }

            //退款
            tvRefund.setOnClickListener {
                // getItemPosition looks up the position at click time rather than at bind time, so
                // it reflects the list as it is when tapped. Unlike the action button, this tap is
                // not debounced.
                listener?.onrefundClick(item,getItemPosition(item))
            }

            //待兑换 确认收货 评价 再次购买
            tvOrderStatusOperate.setOnClickListener {
                // Taps that FastClickUtils.isFastClick(1000) flags are dropped before the listener
                // is called.
                if (FastClickUtils.isFastClick(1000)) {
                    return@setOnClickListener
                }
                listener?.onOrderOperate(item,getItemPosition(item))
            }

        }catch (t : Exception){
            t.printStackTrace()
        }

    }
    /**
     * Loads through the application context, so the request is not tied to the hosting Activity's
     * lifecycle. The bitmap is centre-cropped first and then given 13-pixel rounded corners, so
     * the corners apply to the cropped image. The placeholder shows until the load finishes.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int){
        Glide.with(AppGlobals.getApplication())
            .asBitmap()
            .load(url)
            .transform(CenterCrop(),RoundedCorners(13))
            .placeholder(
                placeholder
            )
            .into(iv)
    }
    /**
     * Implemented by the screen that owns the list. Both calls receive the tapped order and the
     * position found for it at tap time.
     */
    interface OnOrderClickListener {
        fun onrefundClick(bean : Order,position: Int)
        fun onOrderOperate(bean : Order,position: Int)
    }
}
