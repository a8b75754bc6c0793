/*
 * Shows one order taken from the launching Intent's "data" extra: its address, first goods entry,
 * status badges and a summary block. It also turns taps on the status button into exchange,
 * confirm, comment or buy-again actions. The Order object is read once and then changed in place.
 * View-model observers and the event handler write order_status, pay_way or is_comment and call
 * showOrderInfo again, so the screen is rebuilt from that same shared object and not fetched
 * again. onDate wires the observers, onViewBing attaches the click listeners, and onClick
 * dispatches on whatever status was last written to the order.
 */
package com.evlalor.pettalk.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.RefundReasonAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.order.Order
import com.evlalor.pettalk.bean.order.RefundReason
import com.evlalor.pettalk.databinding.ActivityOrderDetailBinding
import com.evlalor.pettalk.model.OrderViewModel
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>(), View.OnClickListener {
    /**
     * Deserialized from the "data" extra on first access, or null when the extra is missing. Later
     * reads return the same instance, so field writes made by observers and events last for the
     * activity's life.
     */
    private val order: Order? by lazy {
        intent?.getSerializableExtra("data") as Order?
    }
    /**
     * Copied from the order's id each time showOrderInfo runs with a non-null order.
     */
    var orderId: Int? = null
    /**
     * Obtained through ViewModelProvider on first use, so it is scoped to this activity and its
     * LiveData can be observed in onDate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }
    private var reasonAdapter: RefundReasonAdapter? = null
    private var reasonList: List<RefundReason>? = null
    var reasonId: Int? = null

    override fun getViewBind(): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    /**
     * Renders once before observing, then each observer updates the order and renders again. All
     * three observers ignore the emitted value. A refund result just closes the screen.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        showOrderInfo()
        viewModel.orderRefund.observe(this) {
            finish()
        }
        // A paid or received order is shown in its new state.
        viewModel.exchange.observe(this) {
            // Status 1 makes the redraw show the shipping badge, and pay_way 5 selects the
            // points-redemption label.
            order?.order_status = 1
            order?.pay_way = 5
            showOrderInfo()
        }
        viewModel.confirmOrder.observe(this) {
            // Status 3 switches to the completed view, where the operate button becomes the
            // evaluate action unless is_comment is true.
            order?.order_status = 3
            showOrderInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showOrderInfo() {
        // Any exception while rendering is printed and swallowed, leaving the views already filled
        // as they are. With a null order nothing is changed.
        try {
            order?.let {
                orderId = it.id
                // Only consignee, mobile and the address block are separated by spaces; province,
                // city, district and street are joined directly. A null field appears as the text
                // null.
                binding.tvAddress.text =
                    "${it.consignee} ${it.mobile} ${it.province_name}${it.city_name}${it.district_name}${it.address}"
                // Only the first entry of goods_list is shown. An empty or null list, or a missing
                // image, leaves the goods image unloaded.
                val orderGood = it.goods_list?.getOrNull(0)
                binding.goodInfo.tvGoodsName.text = orderGood?.goods_name
                orderGood?.image?.let { image ->
                    loadIv(image, binding.goodInfo.ivGood, R.mipmap.icon_placeholder)
                }
                // With no goods entry or no spec_value, the label is followed by the text null.
                binding.goodInfo.tvGoodsSpecial.text = (resources.getString(R.string.select_)
                        + orderGood?.spec_value)
                binding.goodInfo.tvGoodsQuantity.text =
                    resources.getString(R.string.quantity) + " X " + it.total_num
                binding.goodInfo.tvConsumePoints.text = it.order_integral.toString()
                /**
                 * 订单状态，待核销 0, 待发货 1, 待收货 2, 待评价 3 ,已取消 4,已完成 5
                 */
                when (order?.order_status) {
                    0 -> {
                        binding.goodInfo.tvOrderStatusOperate.visibility = View.VISIBLE
                        binding.goodInfo.tvOrderStatusOperate.text =
                            resources.getString(R.string.to_exchange)
                        binding.goodInfo.tvOrderStatus.visibility = View.GONE
                    }

                    1 -> {
                        binding.goodInfo.tvOrderStatusOperate.visibility = View.GONE
                        binding.goodInfo.tvOrderStatus.visibility = View.VISIBLE
                        binding.goodInfo.tvOrderStatus.text =
                            resources.getString(R.string.send)
                        binding.goodInfo.tvOrderStatus.setTextColor(
                            resources.getColor(
                                R.color.FFFF8A00
                            )
                        )
                    }

                    2 -> {
                        binding.goodInfo.tvOrderStatusOperate.visibility = View.VISIBLE
                        binding.goodInfo.tvOrderStatusOperate.text =
                            resources.getString(R.string.confirm_receipt)
                        binding.goodInfo.tvOrderStatus.text =
                            resources.getString(R.string.take)
                        binding.goodInfo.tvOrderStatus.setTextColor(
                            resources.getColor(
                                R.color.FFF93A3A
                            )
                        )
                    }

                    3 -> {
                        binding.goodInfo.tvRefund.visibility = View.VISIBLE
                        binding.goodInfo.tvOrderStatusOperate.text =
                            resources.getString(R.string.evaluate)
                        binding.goodInfo.tvOrderStatus.text =
                            resources.getString(R.string.completed)
                        binding.goodInfo.tvOrderStatus.setTextColor(
                            resources.getColor(
                                R.color.NF59CA31
                            )
                        )
                        // OnRefreshOrder sets is_comment after a comment is posted, so the next
                        // redraw hides the evaluate button.
                        if (it.is_comment == true) {
                            binding.goodInfo.tvOrderStatusOperate.visibility = View.GONE
                        } else {
                            binding.goodInfo.tvOrderStatusOperate.visibility = View.VISIBLE
                        }
                    }

                    4 -> {
                        binding.goodInfo.tvRefund.visibility = View.VISIBLE
                        binding.goodInfo.tvOrderStatusOperate.visibility = View.GONE
                        binding.goodInfo.tvOrderStatus.text = resources.getString(R.string.canceled)
                        binding.goodInfo.tvOrderStatus.setTextColor(
                            resources.getColor(
                                R.color.NF59CA31
                            )
                        )
                    }
                    // For a finished order, refund_status 0 to 6 picks the badge text and colour.
                    // Any other value leaves the previous badge text in place while the operate
                    // button still becomes buy again.
                    5 -> {
                        binding.goodInfo.tvRefund.visibility = View.GONE
                        binding.goodInfo.tvOrderStatusOperate.visibility = View.VISIBLE
                        binding.goodInfo.tvOrderStatusOperate.text = resources.getString(R.string.buy_again)
                        when (order?.refund_status) {
                            0 -> {
                                binding.goodInfo.tvOrderStatus.text =
                                    resources.getString(R.string.apply_refund)
                                binding.goodInfo.tvOrderStatus.setTextColor(
                                    resources.getColor(
                                        R.color.FFFF8A00
                                    )
                                )
                            }
                            1 -> {
                                binding.goodInfo.tvOrderStatus.text =
                                    resources.getString(R.string.merchant_refused)
                                binding.goodInfo.tvOrderStatus.setTextColor(
                                    resources.getColor(
                                        R.color.FFF93A3A
                                    )
                                )
                            }
                            2 -> {
                                binding.goodInfo.tvOrderStatus.text =
                                    resources.getString(R.string.awaiting_return)
                                binding.goodInfo.tvOrderStatus.setTextColor(
                                    resources.getColor(
                                        R.color.FFFF8A00
                                    )
                                )
                            }
                            3 -> {
                                binding.goodInfo.tvOrderStatus.text =
                                    resources.getString(R.string.merchant_waiting_for_receipt)
                                binding.goodInfo.tvOrderStatus.setTextColor(
                                    resources.getColor(
                                        R.color.FFFF8A00
                                    )
                                )
                            }
                            4 -> {
                                binding.goodInfo.tvOrderStatus.text =
                                    resources.getString(R.string.merchant_refused_to_accept)
                                binding.goodInfo.tvOrderStatus.setTextColor(
                                    resources.getColor(
                                        R.color.FFF93A3A
                                    )
                                )
                            }
                            5 -> {
                                binding.goodInfo.tvOrderStatus.text =
                                    resources.getString(R.string.wait_refund)
                                binding.goodInfo.tvOrderStatus.setTextColor(
                                    resources.getColor(
                                        R.color.FFFF8A00
                                    )
                                )
                            }
                            6 -> {
                                binding.goodInfo.tvOrderStatus.text =
                                    resources.getString(R.string.refund_success)
                                binding.goodInfo.tvOrderStatus.setTextColor(
                                    resources.getColor(
                                        R.color.NF59CA31
                                    )
                                )
                            }
                        }
                    }
                }

                // The refusal note from admin_remark appears only for a finished order with
                // refund_status 1, the same case that shows the merchant-refused badge. Every
                // other case hides the block, including after a status change.
                if (order?.order_status == 5 && order?.refund_status ==1) {
                    binding.llAfterSalesInstructions.visibility = View.VISIBLE
                    binding.tvRefuseReason.text = order?.admin_remark
                } else {

                    binding.llAfterSalesInstructions.visibility = View.GONE

                }

                // A null pay_way counts as 5, so it is labelled as points redemption. Codes
                // outside 1 to 6 give an empty label.
                val payType = order?.pay_way ?: 5
                Log.d("tkkkk","order detail  payType 1111  >>>> ${order?.pay_way}")
                val payTypeStr = when (payType) {
                    2 -> resources.getString(R.string.alipay)
                    5 -> resources.getString(R.string.points_redemption)
                    3 -> resources.getString(R.string.balance_payment)
                    4 -> resources.getString(R.string.offline_payment)
                    6 -> resources.getString(R.string.coupon_redemption)
                    1 -> resources.getString(R.string.ship_time_)
                    else -> ""
                }
                Log.d("tkkkk","order detail  payType 1111  >>>> ${payTypeStr}")
                // Missing times become empty strings, so those summary lines end right after their
                // labels.
                val orderTime = order?.create_time?:""
                Log.d("tkkkk","order detail createTime 1111   >>>> ${order?.create_time}")
                Log.d("tkkkk","order detail createTime 1111   >>>> ${orderTime}")
                val shipTime =  order?.shipping_date?:""
                Log.d("tkkkk","order detail 1111 shipping Time  >>>> ${order?.shipping_date}")
                Log.d("tkkkk","order detail 1111 shipping Time  >>>> ${shipTime}")
                // Builds five lines: order number, tracking number, order time, ship time and pay
                // type. Each label is followed by its value, or by nothing when the value is null.
                binding.tvOrderInfo.text = resources.getString(R.string.order_num_) +
                        "${order?.order_sn ?: ""}" +
                        "\n" +
                        resources.getString(R.string.tracking_number_) +
                        "${order?.invoice_no ?: ""}" +
                        "\n" +
                        resources.getString(R.string.order_time_) +
                        "${orderTime}" +
                        "\n" +
                        resources.getString(R.string.ship_time_) +
                        "${shipTime}" +
                        "\n" +
                        resources.getString(R.string.pay_type_) +
                        payTypeStr
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads through the application context, so the request is not tied to this activity's
     * lifecycle. The bitmap is center-cropped, then given rounded corners with a 13-pixel radius,
     * and the placeholder shows until it arrives.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication()).asBitmap()
            .load(url).transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder).into(iv)
    }

    /**
     * Returns true for the base class's event registration flag; OnRefreshOrder is this screen's
     * handler for posted events.
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Runs initData, then initEvent. initData is empty, so only the three click listeners are
     * attached.
     */
    override fun onViewBing() {
        initData()
        initEvent()
    }

    private fun initEvent() {
        binding.llBack.setOnClickListener(this)
        binding.goodInfo.tvRefund.setOnClickListener(this)
        binding.goodInfo.tvOrderStatusOperate.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.ll_back -> {
                finish()
            }

            R.id.tv_refund -> {
                orderRefund()
            }


            // Dispatches on the order's current status, which may have changed since launch.
            // Status 0 requests an exchange, 2 confirms receipt, 3 opens the comment screen with
            // the whole order, and 5 opens the product page. Statuses 1 and 4 do nothing here. The
            // callbacks passed to the view model are empty, so the screen changes only through the
            // observers set up in onDate.
            R.id.tv_order_status_operate -> {
                when (order?.order_status) {
                    0 -> {
                        // The order and its id must be non-null here, since !! throws otherwise.
                        viewModel.exchange(order?.id!!, null, { code, msg ->
                        }, {

                        })
                    }

                    2 -> {
                        // The same non-null requirement on the order id applies as for the
                        // exchange.
                        viewModel.confirmOrder(order?.id!!, { code, msg ->
                        }, {})
                    }

                    3 -> {
                        startActivity(Intent(this, OrderCommentActivity::class.java).apply {
                            putExtra("data", order)
                        })
                    }
                    5 -> {
                        startActivity(Intent(this, GoodsDetailActivity::class.java).apply {
                            // Only the first item's goods_id is passed. The call throws if
                            // goods_list is null or empty.
                            putExtra("data", order?.goods_list?.get(0)!!.goods_id)
                        })
                    }
                }
            }
        }
    }

    private fun orderRefund() {
        // Passes the whole order to the refund screen. A later Event.PostOrderRefund makes
        // OnRefreshOrder mark this copy as status 5.
        startActivity(Intent(this, OrderRefundActivity::class.java).apply {
            putExtra("data", order)
        })
    }

    /**
     * Accepts any event object, but only the comment and refund events change the order; every
     * event triggers a redraw. A posted comment hides the evaluate button. A refund moves the
     * order to status 5, where refund_status chooses the badge.
     */
    @Subscribe
    fun OnRefreshOrder(event: Any) {
        try {
            if (event is Event.PostOrderComment) {
                order?.is_comment=true
            } else if (event is Event.PostOrderRefund) {
                order?.order_status = 5
            }
            showOrderInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun initData() {

    }

    override fun setStatusBarColor(): Boolean {
        return true
    }
}
