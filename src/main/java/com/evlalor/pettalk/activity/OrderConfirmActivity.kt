/*
 * Shows one order for confirmation and lets the user choose how to pay before exchanging it.
 * onViewBing asks the view model to load the order using the id from the intent. The orderInfo
 * observer registered in onDate stores the result in order and fills the views. The points and
 * coupon rows toggle isPointsType and isCouponType, and the exchange button sends that choice to
 * the view model, whose exchange observer then opens OrderTabActivity.
 */
package com.evlalor.pettalk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.order.Goods
import com.evlalor.pettalk.bean.order.Order
import com.evlalor.pettalk.databinding.ActivityOrderConfirmBinding
import com.evlalor.pettalk.model.OrderViewModel

class OrderConfirmActivity : BaseActivity<ActivityOrderConfirmBinding>(),View.OnClickListener {
    /**
     * Read lazily on first use; it falls back to 1 when the extra is absent and is null only when
     * intent is null.
     */
    private val orderId by lazy {
        intent?.getIntExtra("data",1)
    }
    private  val viewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }
    var isPointsType =false
    var isCouponType = false
    /**
     * Assigned only by the orderInfo observer, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var order: Order


    override fun getViewBind() = ActivityOrderConfirmBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.orderInfo.observe(this){
            // A null emission throws here inside the observer, so showOrderInfo does not run for
            // it.
            order = it ?: throw NullPointerException("Expression 'it' must not be null")


            showOrderInfo()

        }
        // Every emission opens the order tabs with data 0, whatever value exchange carries.
        viewModel.exchange.observe(this){
            val intent= Intent(this, OrderTabActivity::class.java)
            intent.putExtra("data",0)
            startActivity(intent)
        }
    }

    private fun showOrderInfo() {
        try {
            if (order != null){

                // Consignee and mobile go on the first line, then province, city, district and
                // street run together with no separators.
                binding.tvAddress.text =
                    order.consignee+" "+order.mobile+" \n "+
                    order.province_name+order.city_name+order.district_name+
                            order.address

                binding.tvQuantity.text ="X"+order.total_num
                binding.tvTotalPoints.text =order.order_integral.toString()
                // Only the first item is shown; a non-null but empty list throws
                // IndexOutOfBoundsException, which the catch below prints.
                val goods :Goods ?= if(order.goods_list != null) order.goods_list!![0] else null
                binding.tvGoodsName.text =goods?.goods_name
                binding.tvGoodsSpecial.text =goods?.spec_value
                binding.tvPoints.text =goods?.need_integral.toString()
                goods?.image?.let {
                    binding.ivGood.loadIv(it,R.mipmap.icon_placeholder)
                }
                // The row is only ever made visible here, never hidden again, so it stays shown
                // once set.
                if (order.is_exchange_coupon ==true)
                    binding.llExchangeType.visibility =View.VISIBLE

            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * 加载圆角图片
     * @param placeholder 占位符
     */
    private   fun ImageView.loadIv(url: String, @DrawableRes placeholder: Int) {
        // Uses the application context rather than this activity; the bitmap is center-cropped
        // first, then its corners are rounded with a radius of 13 px.
        Glide.with(AppGlobals.getApplication())
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(this)
    }

    override fun onViewBing() {
        initData()
        initEvent()
    }

    private fun initData() {
        // Both callbacks are empty, so success and failure are not handled here; the order arrives
        // only through orderInfo.
        viewModel.getOrderInfo(orderId, { _, _ -> }, {})
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener(this)
        binding.btnExchange.setOnClickListener(this)
        binding.llPoints.setOnClickListener(this)
        binding.llCoupon.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isRegisterEvent() = true
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back->{
                finish()
            }
            R.id.btn_exchange ->{
                exchange()
            }
            // Checking one row unchecks the other, so the two flags are never both true; tapping a
            // checked row unchecks it and leaves neither selected.
            R.id.ll_points ->{
                if (isPointsType){
                    isPointsType =false
                    binding.ivPointSelecte.setImageResource(R.mipmap.ic_uncheck)
                }else{
                    isPointsType = true
                    binding.ivPointSelecte.setImageResource(R.mipmap.ic_checked)
                    isCouponType= false
                    binding.ivCouponSelecte.setImageResource(R.mipmap.ic_uncheck)
                }
            }
            R.id.ll_coupon ->{
                if (isCouponType){
                    isCouponType= false
                    binding.ivCouponSelecte.setImageResource(R.mipmap.ic_uncheck)
                }else{
                    isCouponType= true
                    binding.ivCouponSelecte.setImageResource(R.mipmap.ic_checked)
                    isPointsType =false
                    binding.ivPointSelecte.setImageResource(R.mipmap.ic_uncheck)
                }
            }

        }
    }

    private fun exchange() {
        val exchangeType:Int
        // Coupon maps to 6; anything else, including neither row checked, maps to 5, so points is
        // the default.
        if (isCouponType){
            exchangeType =6
        }else{
            exchangeType =5
        }
        viewModel.exchange(orderId,exchangeType,{_,_->},{})
    }

    override fun setStatusBarColor() =true
}
