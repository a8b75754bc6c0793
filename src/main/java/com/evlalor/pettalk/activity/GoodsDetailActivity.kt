/*
 * Shows one goods item for exchange: it requests the item by the id in the "data" intent extra,
 * and each time the view model's goodsDetail data emits, it fills the banner, points and price
 * texts, an HTML description in a WebView, and the first spec. A three-tab strip and the scroll
 * view drive each other: tapping a tab scrolls to its section, and scrolling selects the tab whose
 * section top has been passed, with a flag stopping the two from looping. The exchange and spec
 * taps open a SKU bottom sheet. Confirming it with no chosen address opens the address list
 * through the result launcher; with an address it submits the order, and the submit result opens
 * the order confirmation screen.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.address.AddressResp
import com.evlalor.pettalk.bean.banner.BannerInfo
import com.evlalor.pettalk.bean.goodsDetail.GoodsSpecialItem
import com.evlalor.pettalk.databinding.ActivityGoodDetailBinding
import com.evlalor.pettalk.dialog.GoodsSkuBottomSheetDialog
import com.evlalor.pettalk.model.GoodsDetailViewModel
import com.evlalor.pettalk.utils.DisplayUtil
import com.evlalor.pettalk.utils.SetStatusBarColorUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import unnamed.GoodsDetailBeanResp

/**
 * 描述　: 商品详情
 */
class GoodsDetailActivity : BaseActivity<ActivityGoodDetailBinding>(), View.OnClickListener {

    /**
     * Set only by showGoodsInfo. The exchange, spec, assure and comment click handlers read it only
     * once it has been initialized.
     */
    lateinit var goodsDetail: GoodsDetailBeanResp

    var item_id: Int? = null
    var quantity: Int? = null
    var addressId: Int? = null
    /**
     * Registered in initData and launched both by submitOrder and toAddressList; the shared result
     * callback is what sets addressBean.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var tabLayout: TabLayout
    /**
     * True only while a tab selection comes from scrolling, so onTabSelected knows not to scroll
     * back to that tab's section; it is cleared after every selection.
     */
    private var scrollViewChangeTab = false
    private lateinit var scrollView: NestedScrollView
    /**
     * Quantity kept across SKU dialog openings: it starts at 1 and is updated by the dialog's
     * minus and plus callbacks, so the next dialog opens with the last count.
     */
    var goodsNum = 1
    /**
     * getIntExtra falls back to 1 when the extra is absent, so this is null only when there is no
     * intent, which the "?: 1" in initData covers.
     */
    private val goodId: Int? by lazy {
        intent?.getIntExtra("data", 1)
    }

    private val viewModel: GoodsDetailViewModel by lazy {
        ViewModelProvider(this)[GoodsDetailViewModel::class.java]
    }

    override fun getViewBind(): ActivityGoodDetailBinding {
        return ActivityGoodDetailBinding.inflate(layoutInflater)
    }

    /**
     * Each goodsDetail emission rebuilds the page views, and each submitOrder emission starts
     * OrderConfirmActivity with the new order_id under "data".
     */
    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.goodsDetail.observe(this) {
            showGoodsInfo(it)
        }

        viewModel.submitOrder.observe(this) {
            val intent = Intent(this, OrderConfirmActivity::class.java)
            intent.putExtra("data", it.order_id)
            startActivity(intent)
        }
    }

    /**
     * The response is stored first so the click handlers can use it even if a later step throws.
     * Each image URL becomes one BannerInfo with an empty second field, so a null image_list gives
     * an empty banner and an indicator page size of 0.
     */
    private fun showGoodsInfo(it: GoodsDetailBeanResp) {
        try {
            goodsDetail = it
            val bannerList = mutableListOf<BannerInfo>()
            it.image_list?.forEach { url ->
                val bannerInfo = BannerInfo(url, "")
                bannerList.add(bannerInfo)
            }
            binding.xBanner.setBannerData(
                R.layout.banner_item_layout,
                bannerList
            )
            // Only page selection is forwarded, which keeps the indicator on the same page as the
            // banner.
            binding.xBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    binding.indicatorView.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
            //设置指示器
            binding.indicatorView.apply {
                setSlideMode(0)
                setIndicatorStyle(0)
                setPageSize(bannerList.size)
                setSliderWidth(DisplayUtil.px2dip(64f, this@GoodsDetailActivity))
                notifyDataChanged()
            }
            // Called per page, this loads bannerList at the same position into the page's image
            // view. The long-click handler returns true, which consumes the long press.
            binding.xBanner.loadImage { banner, model, view, position ->
                val imageView =
                    view.findViewById<ImageView>(R.id.iv_banner)
                Glide.with(this)
                    .load(bannerList[position].mUrl)
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(imageView)
                imageView.setOnLongClickListener {
                    true
                }
            }
            // 可兑换券时显示
            if (it.is_exchange_coupon == true) {
                // Shown when is_exchange_coupon is true; nothing here hides it again.
                binding.tvCoupon.visibility = View.VISIBLE
            }

            // 兑换所需积分
            binding.tvPoints.text =
                "${it.need_integral ?: 0} ${resources.getString(R.string.integration)}"
            // 可用积分
            binding.tvAvailablePoints.text =
                String.format(
                    resources.getString(R.string.available_points),
                    it.total_point ?: 0
                )

            // 积分规则
            if (it.is_show == true) {
                // Shown only when is_show is true, with integral_rate, or 0 when it is null,
                // filling the rule format.
                binding.tvPointsRule.visibility = View.VISIBLE
                binding.tvPointsRule.text =
                    String.format(
                        resources.getString(R.string.format_point_rule),
                        it.integral_rate ?: 0
                    )
            }

            // 原价
            binding.tvPrice.text = "\uFFE5${it.market_price ?: 0}"
            // OR-ing the strike-through flag into the existing paint flags crosses out the market
            // price and keeps every other flag already set.
            binding.tvPrice.paint.flags = binding.tvPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

            // 已兑换份数
            binding.tvExchangeNum.text =
                String.format(
                    resources.getString(R.string.exchange_num),
                    it.exchange_num ?: "0"
                )

            // 设置 WebView 显示 HTML 内容
            val webSettings = binding.webView.settings
            // JavaScript is on, and a wide viewport with overview mode scales the page to the
            // view's width; both scrollbars are hidden because the outer scroll view does the
            // scrolling.
            webSettings.javaScriptEnabled = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            binding.webView.isHorizontalScrollBarEnabled = false
            binding.webView.isVerticalScrollBarEnabled = false

            // The server's HTML content is placed inside a page whose style removes all margins
            // and padding and stretches images to full width at their own aspect ratio.
            val styledHtml = """<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
    <title></title>
    <style>
        *{
            margin: 0px;
            padding: 0px;
        }
        img{
            width: 100%;
            height: auto;
        }
    </style>
</head>
<body>
${it.content}</body ></html>"""
            // With a null base URL, the HTML is loaded from this string as UTF-8.
            binding.webView.loadDataWithBaseURL(null, styledHtml, "text/html", "UTF-8", null)
            binding.tvCommentNum.text = String.format(
                resources.getString(R.string.comments_num),
                it.total_comment ?: 0
            )

            binding.tvTitle.text = it.name
            binding.incGoodSpecial.tvGoodsSpecial.text = it.item_list?.get(0)?.spec_value_str
            // Marks the first spec as selected on the same list object that the SKU dialog later
            // receives through addSkuData.
            it.item_list!![0].isSelect = true
        } catch (e: Exception) {
            // Any exception in this method is only printed, so the views after the step that threw
            // keep their earlier content.
            e.printStackTrace()
        }
    }

    override fun onViewBing() {
        // These flags let the layout draw behind the status bar, so the title bar is pushed down
        // by the status bar height to stay below it.
        binding.coordinator.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        val top = getStatusBarHeight(this)
        val layoutParams = binding.rlTitleBar.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = top
        binding.rlTitleBar.layoutParams = layoutParams
        // initData must run before initEvent, because initEvent uses tabLayout and scrollView,
        // which initData assigns; an unassigned lateinit would throw.
        initData()
        initEvent()
    }

    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        // Looks up the platform's status bar dimension by name and returns 0 when the id is not
        // found.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    private fun initData() {
        tabLayout = binding.tabLayout
        scrollView = binding.scrollView
        // 初始化 Tab
        tabLayout.addTab(tabLayout.newTab().setText("商品"))
        tabLayout.addTab(tabLayout.newTab().setText("评价"))
        tabLayout.addTab(tabLayout.newTab().setText("详情"))
        // Tab 0 is selected before initEvent adds the tab listener, so this selection does not
        // trigger a scroll.
        tabLayout.getTabAt(0)?.select()

        // The error and success callbacks are empty; the result arrives through the goodsDetail
        // observer.
        viewModel.goodsDetail(goodId ?: 1, { code, msg -> }, {})
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // call has to stay on the creation path.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // 这里进行对应的结果处理
            if (result.resultCode == Activity.RESULT_OK) {
                // On RESULT_OK, the parcel under "data" replaces the current address, and the
                // label shows linkman, phone, region and address separated by spaces.
                addressBean = result.data!!.getParcelableExtra("data")
                binding.tvAddress.text =
                    "${addressBean?.linkman} ${addressBean?.phone} ${addressBean?.region} ${addressBean?.address}"
            }
        }
    }

    // 当前选择的收货地址
    var addressBean: AddressResp? = null


    // 提交订单数据
    internal fun submitOrder(skuData: GoodsSpecialItem, num: Int) {
        // With no address, this only opens the address list and submits nothing, so the user has
        // to confirm in the dialog again. With one, the chosen SKU's item_id, the count and the
        // address id are sent.
        if (addressBean == null) {
            val intent = Intent(this, AddressListActivity::class.java)
            launcher.launch(intent)
        } else {
            viewModel.submitOrder(
                skuData.item_id!!,
                num,
                addressBean?.id!!,
                { code, msg -> },
                {})
        }
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.incGoodSpecial.llAssure.setOnClickListener(this)
        // The exchange button and the spec row share one listener, which opens the SKU dialog; the
        // other views go to onClick.
        binding.buttonExchange.setOnClickListener(listener)
        binding.incGoodSpecial.llSku.setOnClickListener(listener)
        binding.llAddress.setOnClickListener(this)
        binding.llComment.setOnClickListener(this)

        // 处理 Tab 点击事件
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Scrolls only for taps by the user; the flag is cleared in both cases, so the
                // next selection is treated as a tap.
                if (!scrollViewChangeTab) {
                    when (tab.position) {
                        0 -> scrollToView(binding.llProduct)
                        1 -> scrollToView(binding.llComment)
                        2 -> scrollToView(binding.llDetails)
                    }
                }
                scrollViewChangeTab = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        // 处理 ScrollView 滚动事件
        scrollView.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

            if (scrollY > 100) {
                tabLayout.visibility = View.VISIBLE
                binding.rlTitleBar.setBackgroundColor(getColor(R.color.white))
                binding.ivShare.visibility = View.GONE
                SetStatusBarColorUtil.setStatusBarColor(this, R.color.white, true)
            } else {
                tabLayout.visibility = View.GONE
                binding.rlTitleBar.setBackgroundColor(getColor(R.color.tr))
                binding.ivShare.visibility = View.GONE
                SetStatusBarColorUtil.setStatusBarColor(this, R.color.tr, true)
            }

        }
        // Maps the scroll offset to a tab, checking the deepest section first. With section tops
        // 0, 800 and 1500, a scrollY of 900 gives tab 1. The flag is set before select() so that
        // onTabSelected does not scroll.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = scrollView.scrollY
            val package1Top = binding.llProduct.top
            val package2Top = binding.llComment.top
            val package3Top = binding.llDetails.top
            val selectedTabIndex =
                when {
                    scrollY >= package3Top -> 2
                    scrollY >= package2Top -> 1
                    else -> 0
                }
            if (tabLayout.selectedTabPosition != selectedTabIndex) {
                scrollViewChangeTab = true
                tabLayout.getTabAt(selectedTabIndex)?.select()
            }
        }
    }

    private fun scrollToView(target: View) {
        // Posted so that it runs after any pending layout; the target's top is used as the
        // vertical scroll offset.
        scrollView.post {
            val scrollY =
                target.top
            scrollView.smoothScrollTo(0, scrollY)
        }
    }

    override fun setStatusBarColor(): Boolean {
        // Asks the base class for a transparent status bar that can be changed; returning true
        // tells the base class this override handles it.
        super.setStatusBarColor(R.color.tr)
        super.setModifyStatusBarColor(true)
        return true
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    // 兑换和规格按钮的点击监听器
    var listener = View.OnClickListener {

        // Ignores taps until the detail has loaded. Each tap builds a new dialog seeded with
        // goodsNum, fills it with the loaded SKUs and shows it; its callbacks keep goodsNum
        // current and pass the confirmed SKU and count to submitOrder.
        if (!::goodsDetail.isInitialized) return@OnClickListener
        val skuDialog =
            GoodsSkuBottomSheetDialog(goodsNum).apply {
                setStyle(0, R.style.BottomSheetDialogMarkAndRound)

                // 设置SKU数据
                goodsDetail.item_list?.let { addSkuData(it) }

                // 显示弹窗
                this.show(supportFragmentManager, "MyBottomSheetDialog")
                defaultNum(goodsNum)
                // 设置实时回调
                onSkuDialogListener = (object : GoodsSkuBottomSheetDialog.OnSkuDialogListener {
                    override fun onMinusClick(number: Int) {
                        goodsNum = number
                    }

                    override fun onPlusClick(number: Int) {
                        goodsNum = number
                    }

                    override fun onDialogClick(skuData: GoodsSpecialItem, num: Int) {
                        submitOrder(skuData, num)
                    }

                })
            }

    }
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.ll_assure -> {
                // Taps on the share view match no branch here.
                showGoodSInfo()
            }

            R.id.ll_address -> {
                toAddressList()
            }

            R.id.ll_comment -> {
                toCommentList()
            }
        }
    }

    /**
     * Builds a new bottom sheet on every call. If type is null or not 3, the refund layout is
     * shown; otherwise the not-refund text is made invisible. Before the detail loads, neither
     * view is changed.
     */
    private fun showGoodSInfo() {
        // 初始化底部弹出框
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogMarkAndRound)
        val view: View =
            layoutInflater.inflate(R.layout.dialog_bottom_goods_detail, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener(View.OnClickListener { bottomSheetDialog.dismiss() })
        if (::goodsDetail.isInitialized) {
            if (goodsDetail.type == null || goodsDetail.type != 3) {
                val layoutRefund = view.findViewById<LinearLayout>(R.id.layout_refund)
                layoutRefund.visibility = View.VISIBLE
            } else {
                val tvNotRefund = view.findViewById<TextView>(R.id.tv_not_refund)
                tvNotRefund.visibility = View.INVISIBLE
            }
        }
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    private fun toAddressList() {
        val intent = Intent(this, AddressListActivity::class.java)
        // Passes the current address id, or -1 when none has been chosen.
        intent.putExtra("ADDRESS_ID", addressBean?.id ?: -1)
        launcher.launch(intent)
    }

    private fun toCommentList() {
        // Returns before the detail has loaded or when total_comment is exactly 0; a null count
        // still opens the list, with the goods id under "data".
        if (!::goodsDetail.isInitialized) return
        if (goodsDetail != null) {
            if (goodsDetail.total_comment != null && goodsDetail.total_comment == 0) {
                return
            }
        }
        val intent = Intent(this, OrderCommentsListActivity::class.java)
        intent.putExtra("data", goodsDetail?.id)
        startActivity(intent)
    }

}
