/*
 * Shows a paged list of comments for one goods id, fetched through OrderViewModel and displayed in
 * rvComment by an OrderCommentAdapter. Each request sends the current page number, and results
 * arrive on the view model's commentList LiveData. The observer replaces the list when page is 1
 * and appends to it otherwise. Pull-to-refresh resets page to 1, load-more increments it, and the
 * isRefresh and isLoadMore flags decide which indicator is stopped when a request ends.
 */
package com.evlalor.pettalk.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.OrderCommentAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.order.Comment
import com.evlalor.pettalk.databinding.ActivityOrderCommentsListBinding
import com.evlalor.pettalk.model.OrderViewModel
import com.evlalor.pettalk.utils.ToastUtil

class OrderCommentsListActivity : BaseActivity<ActivityOrderCommentsListBinding>(),
    View.OnClickListener {

    private lateinit var commentAdapter: OrderCommentAdapter
    /**
     * Holds every page received so far, and the adapter is given this same list on each update.
     */
    private val commentList : MutableList<Comment> by lazy { ArrayList() }

    private val viewModel: OrderViewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    /**
     * Falls back to 1 when the launching intent has no "data" extra.
     */
    private val goodsId by lazy { intent?.getIntExtra("data", 1) }
    private var page = 1
    private var isRefresh: Boolean = false
    private var isLoadMore: Boolean = false

    override fun isRegisterEvent() = true


    override fun getViewBind(): ActivityOrderCommentsListBinding {
        return ActivityOrderCommentsListBinding.inflate(layoutInflater)
    }

    override fun setStatusBarColor() = true

    override fun onViewBing() {
        // initData must run first because initEvent uses the lateinit commentAdapter that it
        // creates.
        initData()
        initEvent()
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.commentList.observe(this, Observer {
            // Page 1 means a first load or a refresh, so earlier pages are dropped. For example,
            // after pages 1 to 3 are loaded, a refresh shows only the new page 1.
            if (page == 1) {
                commentList.clear()
            }
            commentList.addAll(it)
            commentAdapter.setList(commentList)
            Log.d("tkkkk", "commentList 666666  >>>>" + it)
            commentAdapter.notifyDataSetChanged()
        })
    }


    private fun initData() {
        commentAdapter = OrderCommentAdapter()
        binding.rvComment.adapter = commentAdapter

        fetchCommentList()

    }

    /**
     * If a load-more fails, page is moved back by one, so the next swipe asks for the same page
     * again: page 3 fails, page returns to 2, and the next load-more requests 3.
     */
    private fun fetchCommentList() {
        // Stop the refresh / load-more indicator once the request completes
        viewModel.getCommentList(goodsId,page,{ code, msg ->
            if (isLoadMore) page -= 1
            ToastUtil.showShort(this, msg)
        },{
            if(isRefresh){
                binding.smartRefreshLayout.finishRefresh()
            }
            if(isLoadMore){
                binding.smartRefreshLayout.finishLoadMore()
            }
        })
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener(this)
        commentAdapter.setOnItemClickListener { adapter, view, position ->
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            page += 1
            isRefresh = false
            isLoadMore = true
            fetchCommentList()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            // Restarting at page 1 also makes the observer clear the accumulated list.
            page = 1
            isRefresh = true
            isLoadMore = false
            fetchCommentList()
        }
    }

    private fun pickAddress(bean: Comment) {

        commentAdapter.notifyDataSetChanged()

    }

    private fun deleteAddrees(bean: Comment) {
    }

    private fun toAddressDetail(bean: Comment) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back ->{
                finish()
            }
        }
    }

}
