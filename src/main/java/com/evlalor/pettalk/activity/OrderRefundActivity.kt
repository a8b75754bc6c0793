/*
 * Shows the order being refunded, lists refund reasons and submits a refund request for one chosen
 * reason. onViewBing builds the adapter and its backing list and asks the view model for reasons;
 * the onDate observers then refill that list in place and refresh the adapter. Tapping a reason
 * marks only that row as selected and remembers its id in reasonId. The refund button checks both
 * ids first and then calls the view model. When the orderRefund LiveData emits, the activity posts
 * an EventBus event and closes.
 */
package com.evlalor.pettalk.activity

import android.os.Bundle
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
import com.evlalor.pettalk.databinding.ActivityOrderRefundBinding
import com.evlalor.pettalk.model.OrderViewModel
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil

/**
 * 订单退款-选择退款原因
 */
class OrderRefundActivity :
    BaseActivity<ActivityOrderRefundBinding>(), View.OnClickListener {

    /**
     * Read once, on first use, from the serializable "data" extra; it is null when the extra is
     * missing.
     */
    private val order by lazy {
        intent?.getSerializableExtra("data") as Order?
    }

    var orderId: Int? = null
    var reasonId: Int? = null

    private lateinit var reasonList: MutableList<RefundReason>
    private lateinit var reasonAdapter: RefundReasonAdapter

    private val viewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    override fun getViewBind(): ActivityOrderRefundBinding {
        return ActivityOrderRefundBinding.inflate(layoutInflater)
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

    override fun onDate(savedInstanceState: Bundle?) {
        showOrderInfo()
        // The view model call's own callbacks are empty, so reasons arrive only through this
        // LiveData and replace the whole list.
        viewModel.refundReason.observe(this) {
            reasonList.clear()
            reasonList.addAll(it)
            reasonAdapter.notifyDataSetChanged()
        }
        // The event lets other screens react to the refund before this one finishes.
        viewModel.orderRefund.observe(this) {
            EventBusUtil.getEventBus().post(Event.PostOrderRefund())
            finish()
        }
    }

    private fun showOrderInfo() {
        try {
            order?.let {
                orderId = it.id
                // An empty goods_list throws on get(0), and a null image fails at the !! below;
                // the catch only prints these, leaving the name or picture unset.
                it.goods_list?.get(0).let { goods ->
                    binding.tvGoodsName.text = goods?.goods_name
                    loadIv(
                        goods!!.image!!,
                        binding.ivGood,
                        R.mipmap.icon_placeholder
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication())
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }

    override fun onViewBing() {
        // initData must run first, because initEvent uses the lateinit reasonAdapter and
        // reasonList it creates.
        initData()
        initEvent()
    }

    private fun initData() {
        reasonAdapter = RefundReasonAdapter()
        binding.rvRefundReason.adapter = reasonAdapter
        reasonList = ArrayList()
        // The adapter gets the same list object that the refundReason observer later clears and
        // refills.
        reasonAdapter.setNewData(reasonList)
        viewModel.refundReason({ _, _ -> }, { })
    }

    private fun initEvent() {
        binding.llBack.setOnClickListener(this)
        binding.btnRefund.setOnClickListener(this)
        reasonAdapter.listener = (object : RefundReasonAdapter.OnReasonClickListener {
            override fun onReasonSelectClick(bean: RefundReason) {
                // Single choice: every row is cleared, then only the one with the same id is set.
                // For example, tapping id 3 after id 1 leaves just row 3 selected and reasonId =
                // 3.
                reasonList.forEach {
                    it.isSelect = false
                    if (bean.id == it.id) {
                        it.isSelect = true
                        reasonId = bean.id
                    }
                }
                reasonAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> finish()
            R.id.btn_refund -> {
                orderRefund(orderId, reasonId)
            }
        }
    }

    private fun orderRefund(orderId: Int?, reasonId: Int?) {
        // The reason is checked before the order id, so if both are missing only the reason tip is
        // shown.
        if (reasonId == null) {
            ToastUtil.showLong(this, R.string.refund_reason_tips)
            return
        }
        if (orderId == null) {
            ToastUtil.showLong(this, R.string.tips_no_order_id)
            return
        }
        viewModel.orderRefund(orderId, reasonId, {_, _ ->}, {})
    }
}
