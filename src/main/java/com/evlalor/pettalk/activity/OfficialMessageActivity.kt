/*
 * Shows a paged list of official system messages, pull-to-refresh and load-more, fed by
 * MessageViewModel. Each request goes through systemMessageList; results come back through the
 * systemMessageListData observer set up in onDate. The flags isFrist, isRefresh and isLoadMore,
 * set before each request, tell the observer whether to replace or append. officialListData
 * mirrors what the adapter holds and drives the empty-state view.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.OfficialAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.systemMessage.ReqSystemMessageListBean
import com.evlalor.pettalk.bean.systemMessage.RespSystemMessageListBean
import com.evlalor.pettalk.databinding.ActivityOfficialMessageBinding
import com.evlalor.pettalk.model.MessageViewModel
import com.evlalor.pettalk.utils.ToastUtil

/**
 * 官方消息页
 */
class OfficialMessageActivity : BaseActivity<ActivityOfficialMessageBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this)[MessageViewModel::class.java]
    }
    /**
     * At most one of isRefresh and isLoadMore is true after a gesture; both stay false for the
     * first load, which isFrist marks instead.
     */
    private var isLoadMore = false
    private var isRefresh = false
    /**
     * page is 1-based and grows by one per load-more; limit is the page size sent with each
     * request.
     */
    private var page = 1
    private var limit = 10

    private var isFrist = true

    private val mAdapter by lazy {
        OfficialAdapter().apply {
            callBack = (object : OfficialAdapter.OnItemClickListener {
                override fun onItemClick() {

                }
            })
        }
    }

    /**
     * Kept alongside the adapter's own data so showEmptyView can check for items without querying
     * the adapter.
     */
    val officialListData by lazy {
        mutableListOf<RespSystemMessageListBean>()
    }

    companion object {
        private var TITLE = AppGlobals.getApplication().getString(R.string.havaLikeAndCollect)
        private var TYPE = 1
        /**
         * Holds the Activity passed to start; onDestroy clears it so this static field does not
         * outlive the page.
         */
        private var activity: Activity? = null
        fun start(context: Activity) {
            activity = context
            context.startActivity(Intent(context, OfficialMessageActivity::class.java))
        }
    }

    override fun getViewBind(): ActivityOfficialMessageBinding {
        return ActivityOfficialMessageBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.systemMessageListData.observe(this) {
            finishRefreshAndLoadMore()
            // The first load or a refresh replaces the whole list. For example, a refresh that
            // returns 10 rows leaves exactly those 10, whatever was loaded before.
            if (isRefresh || isFrist) {
                officialListData.clear()
                officialListData.addAll(it)
                mAdapter.setRefreshData(it.toMutableList())
            }
            // A load-more appends. Page 2 with limit 10 adds up to 10 rows after the existing
            // ones.
            if (isLoadMore) {
                officialListData.addAll(it)
                mAdapter.setLoadMoreData(it.toMutableList())
            }
        }
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener { finish() }

        binding.ivLeft.setColorFilter(
            ContextCompat.getColor(this, R.color.FF332218),
            PorterDuff.Mode.SRC_IN
        )
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page advances before the request goes out; the failure callback in
            // systemMessageList moves it back.
            page++
            isRefresh = false
            isLoadMore = true
            isFrist = false

            val bean = ReqSystemMessageListBean(
                page, limit
            )

            systemMessageList(bean)
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            // A refresh starts paging again from page 1 and resets the page size to 10.
            page = 1
            limit = 10
            isRefresh = true
            isLoadMore = false
            isFrist = false

            val bean = ReqSystemMessageListBean(
                page, limit
            )

            systemMessageList(bean)
        }

        // The initial request runs with isFrist still true, so its result replaces the list.
        showLoadingDialog(getString(R.string.loading), "OFFICIAL")

        systemMessageList(
            ReqSystemMessageListBean(
                page, limit
            )
        )

    }


    /**
     * 官方消息列表
     * @param bean ReqSystemMessageListBean
     */
    private fun systemMessageList(bean: ReqSystemMessageListBean) {
        // The callback with code and msg undoes a load-more page step. If page 3 fails, page
        // returns to 2, so the next load-more asks for page 3 again. It then shows msg as a toast.
        viewModel.systemMessageList(bean, { code, msg ->
            if (isLoadMore && page > 1) {
                page--
            }
            ToastUtil.showShort(this, msg)
        }, {
            // The second callback hides the loading dialog, stops whichever gesture indicator is
            // active and updates the empty state.
            dismissLoadingDialog()
            finishRefreshAndLoadMore()
            showEmptyView()
        })
    }

    /**
     * 显示占位数据
     */
    private fun showEmptyView() {
        // With no rows, the placeholder layout replaces the list.
        if (officialListData.isNotEmpty()) {
            binding.llNoData.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        } else {
            binding.llNoData.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }
    }

    /**
     * 完成刷新操作并完成负载更多操作
     */
    private fun finishRefreshAndLoadMore() {
        // Only the indicator for the gesture in progress is stopped. Neither is stopped on the
        // first load, because both flags are false then.
        if (isRefresh) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (isLoadMore) {
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity = null

    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

}
