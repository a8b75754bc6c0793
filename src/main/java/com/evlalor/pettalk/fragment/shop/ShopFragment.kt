/*
 * Shows a two-column grid of goods that can be browsed page by page, refreshed, or narrowed by a
 * keyword search, and loads it through GoodsListViewModel. Every request goes through goodsList(),
 * which sends the current page, limit and (when searching) keyWord. The observer in onDate reads
 * the flags set just before that request to decide whether the result replaces or extends the
 * browsing list or the search list. The two lists are kept apart, so clearing the search box
 * brings back the browsing list without a new request.
 */
package com.evlalor.pettalk.fragment.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.activity.EarnPointsActivity
import com.evlalor.pettalk.activity.GoodsDetailActivity
import com.evlalor.pettalk.activity.IntegralRuleActivity
import com.evlalor.pettalk.activity.LoginActivity
import com.evlalor.pettalk.adapter.GoodsListAdapter
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.bean.goodsList.GoodsListBeanResp
import com.evlalor.pettalk.bean.goodsList.GoodsListReq
import com.evlalor.pettalk.databinding.FragmentShopBinding
import com.evlalor.pettalk.model.GoodsListViewModel
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ShopFragment : BaseFragment<FragmentShopBinding>() {

    /**
     * page starts at 1. Load-more adds one to it, and refresh and search set it back to 1. The
     * observer treats page 1 as a fresh result.
     */
    private var page = 1
    private var limit = 10
    /**
     * These flags describe the request in flight and are read when its result arrives, so they
     * must be set before goodsList() is called. isFrist stays true only until the first result is
     * handled.
     */
    private var isRefresh = false
    private var isLoadMore = false
    private var isSearch = false
    private var isFrist = true
    private var keyWord = ""

    private val mShopFragment by lazy { ShopFragment() }

    /**
     * goodsList holds the browsing results and searchGoodsList the keyword results. The adapter is
     * pointed at one or the other.
     */
    private val goodsList by lazy { ArrayList<GoodsListBeanResp>() }
    private val searchGoodsList by lazy { ArrayList<GoodsListBeanResp>() }
    private val viewModel by lazy { ViewModelProvider(this)[GoodsListViewModel::class.java] }
    /**
     * Opening goods details requires the "login" flag in SpUtils. The item id is passed under
     * "data", and without the flag the login screen opens instead.
     */
    private val goodsListAdapter by lazy {
        GoodsListAdapter(requireActivity()).apply {
            callBack = (object : GoodsListAdapter.OnItemClickListener {
                override fun onItemClick(bean: GoodsListBeanResp) {
                    if (SpUtils.getInstance().getValue("login", false)) {
                        val intent = Intent(context, GoodsDetailActivity::class.java)
                        intent.putExtra("data", bean.id)
                        startActivity(intent)
                    } else {
                        LoginActivity.start(activity)
                    }
                }

                override fun onPointsRuleClikc() {
                    activity?.let { IntegralRuleActivity.start(it) }
                }

                override fun onSign() {
                    activity?.let { EarnPointsActivity.start(it) }
                }
            })
        }
    }

    override fun getViewBind(): FragmentShopBinding =
        FragmentShopBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        // Each emission is routed by the flags; a page-1 result first clears the list it fills
        // (a search keeps the full list for when the box is cleared).
        viewModel.goodsList.observe(this) { list ->

            if (page == 1) {
                if (!isSearch) goodsList.clear()
                searchGoodsList.clear()
            }
            // Example: on first load, page=1 and isFrist=true, so both lists are cleared and the
            // result becomes the browsing list. A refresh takes the same path through isRefresh. A
            // search keeps isRefresh and isFrist false, so it skips this branch.
            if (isRefresh || isFrist) {
                isFrist = false
                goodsList.clear()
                goodsList.addAll(list)
                goodsListAdapter.setGoodsListData(goodsList)
                showContentView()
            }
            // A new search result replaces the search list and shows it.
            if(isSearch && !isLoadMore){
                searchGoodsList.clear()
                searchGoodsList.addAll(list)
                goodsListAdapter.setGoodsListData(searchGoodsList)
                showSearchContentView()
            }
            // Load-more arrives with page>1, so nothing is cleared above. The new page is appended
            // to the list matching the current mode.
            if (isLoadMore) {
                if (isSearch) {
                    searchGoodsList.addAll(list)
                    goodsListAdapter.setGoodsListData(searchGoodsList)
                } else {
                    goodsList.addAll(list)
                    goodsListAdapter.setGoodsListData(goodsList)
                }
                showContentView()
            }
        }

    }

    /**
     * Shows llData if the browsing list has items, and otherwise llNoData.
     */
    private fun showContentView() {
        if (goodsList.isNotEmpty()==true) {
            binding.llData.visibility = View.VISIBLE
            binding.llNoData.visibility = View.GONE
        } else {
            binding.llData.visibility = View.GONE
            binding.llNoData.visibility = View.VISIBLE
        }
    }


    /**
     * Does the same toggle as showContentView, but checks the search list.
     */
    private fun showSearchContentView(){
        if (searchGoodsList.isNotEmpty() ) {
            binding.llData.visibility = View.VISIBLE
            binding.llNoData.visibility = View.GONE
        } else {
            binding.llData.visibility = View.GONE
            binding.llNoData.visibility = View.VISIBLE
        }
    }




    override fun onViewBing() {
        initView()
        initData()
    }

    private fun initData() {
        goodsList()
    }

    /**
     * Errors whose message contains the notLogin string get no toast. The complete callback stops
     * the refresh or load spinners and re-checks the empty state for the current mode.
     */
    private fun goodsList(){

        // The request carries the keyWord only while searching, plus the current page and limit.
        viewModel.goodsList(GoodsListReq(if (isSearch) keyWord else "",page,limit),
            error = { _, _msg ->
                if (!_msg.contains(requireActivity().getString(R.string.notLogin))) {
                    ToastUtil.showShort(requireActivity(), _msg)
                }
            },
            complete={
                stopRefreshAndLoadMore()
                if(isSearch){
                    showSearchContentView()
                }else{
                    showContentView()
                }
            }
        )
    }

    private fun initView() {
        binding.llPointsRule.setOnClickListener {
            IntegralRuleActivity.start(requireActivity())
        }

        binding.llSign.setOnClickListener {
            EarnPointsActivity.start(requireActivity())
        }
        binding.rv.also { rec->
            val glm = GridLayoutManager(requireActivity(), 2)
            rec.layoutManager = glm
            rec.adapter = goodsListAdapter
            // Position 0 takes the full two-column row. Every later item takes one column, so
            // items from position 1 onward pair up two per row.
            glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position==0) {2} else 1
                }
            }
        }

        binding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            Log.d("tkkkk", "followList 3333 >>>> refreshLayout refreshLayout")
            // isSearch is left as it is, so during a search the next keyword page is fetched and
            // appended to searchGoodsList.
            page = page.plus(1)
            isLoadMore = true
            isRefresh = false
            isFrist = false
            goodsList()
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            Log.d("tkkkk", "followList 3333 >>>> onRefresh onRefresh")
            // refreshData also sets isSearch to false, so pulling to refresh returns to browsing
            // even if text is still in the box.
            binding.smartRefreshLayout.setEnableLoadMore(true)
            refreshData()
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // keyWord follows every edit, but typing alone sends no request. Only an empty box
            // leaves search mode, and it shows the kept browsing list at once.
            override fun afterTextChanged(s: Editable?) {
                keyWord = s.toString()
                if(keyWord.isEmpty()){
                    isSearch = false
                    goodsListAdapter.setGoodsListData(goodsList)
                    showContentView()
                }
            }
        })

        binding.etInput.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // A search with a non-empty keyWord starts again at page 1 in search mode. The
                // keyboard is hidden either way, and returning true marks the action as handled.
                // Other actions return false.
                EditorInfo.IME_ACTION_SEARCH -> {
                    // 在这里执行搜索操作
                    if(keyWord.isNotEmpty()){
                        page = 1
                        isSearch = true
                        isLoadMore = false
                        isRefresh= false
                        isFrist = false
                        goodsList()
                    }
                    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(binding.etInput.windowToken, 0)
                    return@OnEditorActionListener true
                }
                else -> return@OnEditorActionListener false
            }
        })

    }

    /**
     * When the login event reports success, the first page is reloaded in browsing mode.
     */
    @Subscribe
    fun OnAfterLogin(event: Event.AfterLogin){
        if(event?.login == true){
            refreshData()
        }
    }

    /**
     * Sets isRefresh, so the observer replaces goodsList with the new first page. limit goes back
     * to 10.
     */
    private fun refreshData() {
        page = 1
        limit = 10
        isRefresh = true
        isLoadMore = false
        isSearch=false
        isFrist = false
        goodsList()
    }

    /**
     * Each indicator is finished only if it is active. This lets the same call close either a
     * refresh or a load-more.
     */
    private fun stopRefreshAndLoadMore(){
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isLoading) {
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

}
