/*
 * Shows one tab's orders in a paged list, loading them through OrderViewModel and responding to
 * pull-to-refresh, load-more, search events and actions on orders. onViewBing maps the tab index
 * to a query type and sends the first request. The LiveData observer registered in onDate merges
 * each result into orderList or searchOrderList. Which list it fills depends on the shared flags
 * isRefresh, isLoadMore and isSearch, which are set before each request together with page. Event
 * handlers and observed ViewModel actions go back to page 1 and reload.
 */
package com.evlalor.pettalk.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.activity.GoodsDetailActivity
import com.evlalor.pettalk.activity.OrderCommentActivity
import com.evlalor.pettalk.activity.OrderConfirmActivity
import com.evlalor.pettalk.activity.OrderDetailActivity
import com.evlalor.pettalk.activity.OrderRefundActivity
import com.evlalor.pettalk.adapter.OrderAdapter
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.bean.order.Order
import com.evlalor.pettalk.databinding.FragmentOrderListBinding
import com.evlalor.pettalk.model.OrderViewModel
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe

class OrderListFragment : BaseFragment<FragmentOrderListBinding>() {

    companion object {
        /**
         * Puts the tab index in the arguments bundle, where onCreate and onViewBing read it back.
         */
        fun newInstance(tabType: Int): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putInt("tabType", tabType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the raw tab index after onCreate, then the mapped query type from onViewBing onward,
     * which may be null.
     */
    private var tabType: Int? = 0
    private lateinit var orderAdapter: OrderAdapter
    private var page = 1
    private var isRefresh = true
    private var isLoadMore = false
    private var isSearch = false
    private var isFrist = true
    /**
     * Collects every loaded page of the tab, while searchOrderList keeps only the latest search
     * result.
     */
    private val orderList: MutableList<Order> = ArrayList()
    private val searchOrderList: MutableList<Order> = ArrayList()
    private var keyWord=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabType = arguments?.getInt("tabType") ?: 0
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    /**
     * The parameter is Any, so every posted event reaches this handler, but only comment and
     * refund events change anything; any exception, such as an out-of-range position, is printed
     * and ignored.
     */
    @Subscribe
    fun OnRefreshOrder(event: Any) {
        try {
            if (event is Event.PostOrderComment) {
                // Uses the row index saved when the comment screen was opened, so that one row
                // updates without a reload.
                orderList[position].is_comment = true
                orderAdapter.notifyItemChanged(position)
            } else if (event is Event.PostOrderRefund) {
                page=1
                getOrderList(tabType, keyWord, 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getViewBind(): FragmentOrderListBinding {
        return FragmentOrderListBinding.inflate(layoutInflater)
    }


    /**
     * Example: a search sets both isRefresh and isSearch, so the result fills searchOrderList and
     * then replaces orderList, and the adapter ends up showing orderList. Load-more on page 3
     * skips the clears and appends.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.orderList.observe(this, { list ->
            if (page == 1) {
                orderList.clear()
                searchOrderList.clear()
            }
            if (isSearch) {
                searchOrderList.clear()
                searchOrderList.addAll(list)
                orderAdapter.setList(searchOrderList)
            }
            if (isRefresh) {
                orderList.clear()
                orderList.addAll(list)
                orderAdapter.setList(orderList)
            }
            if (isLoadMore) {
                orderList.addAll(list)
                orderAdapter.setList(orderList)
            }
            orderAdapter.notifyDataSetChanged()
            showContentView()
        })
    }

    private fun showContentView() {
        // The empty view appears only when both lists are empty.
        if (orderList.isEmpty() && searchOrderList.isEmpty()) {
            binding.rvOrders.visibility = View.GONE
            binding.llNoData.visibility = View.VISIBLE
        } else {
            binding.rvOrders.visibility = View.VISIBLE
            binding.llNoData.visibility = View.GONE
        }
    }

    override fun onViewBing() {
        orderAdapter = OrderAdapter()
        orderAdapter.setList(orderList)
        binding.rvOrders.adapter = orderAdapter
        // Map the tab index to the type passed to the order query
        tabType = when (arguments?.getInt("tabType") ?: 0) {
            // Tab 1 queries type 0 and tab 4 queries type 3, but tab 5 keeps 5; any other index,
            // such as 0, yields null.
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 5
            else -> null
        }
        // The first load uses page 1 and no keyword.
        getOrderList(tabType, null, page)
        // Moves page forward before the request and keeps keyWord, so later pages of a search stay
        // filtered, but they use the tab's type.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            page += 1
            isRefresh = false
            isLoadMore = true
            isSearch = false
            getOrderList(tabType, keyWord, page)
        }
        binding.smartRefreshLayout.setOnRefreshListener { refresh() }
        orderAdapter.listener = (object : OrderAdapter.OnOrderClickListener {
            override fun onOrderOperate(bean: Order, position: Int) {
                // Status 0 opens confirmation, 5 opens the first item's goods page, 2 confirms
                // receipt and 3 opens commenting; any other status does nothing.
                when (bean.order_status) {
                    0 -> {
                        startActivity(Intent(activity, OrderConfirmActivity::class.java).apply {
                            putExtra("data", bean.id)
                        })
                    }
                    5 -> {
                        // 再次購買
                        startActivity(
                            Intent(
                                activity,
                                GoodsDetailActivity::class.java
                            ).apply { putExtra("data", bean.goods_list[0].goods_id) })
                    }
                    // The list reloads through the viewModel.confirmOrder observer below, not
                    // through these empty callbacks.
                    2 -> {
                        // 收貨
                        viewModel.confirmOrder(bean.id, { code, msg -> }, {

                        })
                    }
                    3 -> {
                        // 評論
                        this@OrderListFragment.position = position
                        startActivity(Intent(activity, OrderCommentActivity::class.java).apply {
                            putExtra("data", bean)
                        })
                    }
                }
            }

            override fun onrefundClick(bean: Order, position: Int) {
                this@OrderListFragment.position = position
                startActivity(Intent(activity, OrderRefundActivity::class.java).apply {
                    putExtra("data", bean)
                })
            }
        })
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(activity, OrderDetailActivity::class.java).apply {
                // Sends the whole Order at the tapped row to the detail screen.
                putExtra("data", orderList[position])
            })
        }
        // Exchange and receipt confirmation both reload from page 1 with the current type and
        // keyword, and leave the mode flags as they were.
        viewModel.exchange.observe(this) {
            page = 1
            getOrderList(tabType, keyWord, 1)
        }
        viewModel.confirmOrder.observe(this) {
            page = 1
            getOrderList(tabType, keyWord, 1)
        }
    }

    private fun getOrderList(type: Int?, keyword: String?, page: Int?) {
        viewModel.getOrderList(
            type,
            keyword,
            page,
            { code, msg -> },
            {
                // Stops only the indicator that the current mode started, then updates the empty
                // view.
                if (isRefresh) {
                    binding.smartRefreshLayout.finishRefresh()
                }
                if (isLoadMore) {
                    binding.smartRefreshLayout.finishLoadMore()
                }
                showContentView()
            }
        )
    }

    private fun showOrderList(orderList: List<Order>) {
        orderAdapter.notifyDataSetChanged()
    }

    /**
     * Index of the row last sent to the comment or refund screen.
     */
    private var position = 0


    @Subscribe
    fun getSearchOrder(event: Event.PostSearchOrder) {
        val keyword = event.keyword
        // A non-empty keyword searches with a null type starting from page 1, and the keyword is
        // kept for later pages and reloads.
        if (!keyword.isNullOrEmpty()) {
            keyWord=keyword
            isRefresh = true
            isLoadMore = false
            isSearch = true
            page = 1
            getOrderList(null, keyword, 1)
        }else{
            // An empty keyword leaves search mode and reloads the tab's orders, as a pull does.
            keyWord = ""
            refresh()
        }
    }

    /** Leaves search mode and loads the tab's orders from page 1. */
    private fun refresh() {
        page = 1
        isRefresh = true
        isLoadMore = false
        isSearch = false
        // Passes keyWord, so a pull after a search stays filtered by that term but uses the tab's
        // type. Once an empty search has cleared the keyword, the whole tab loads.
        getOrderList(tabType, keyWord, page)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

}
